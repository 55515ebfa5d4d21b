/*
 * Given a personalization, emits every login state from the view model's auth repository into the
 * collector, suspending until that flow completes.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PersonalizationToLoginState(
    private val model: VoucherViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        value: Personalization
    ) {
        collector.emitAll(model.authRepository.loginState())
    }

}
