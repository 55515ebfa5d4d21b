/*
 * Implements the add-payment action by delegating directly to the injected modal repository,
 * holding no state.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.data.repository.ModalRepository
import javax.inject.Inject

class ShowAddPaymentImp @Inject constructor(
    private val modalRepository: ModalRepository,
) : ShowAddPayment {

    override fun invoke() {
        modalRepository.showModalMissingPayment()
    }

}
