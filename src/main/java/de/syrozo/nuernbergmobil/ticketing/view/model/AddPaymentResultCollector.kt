/*
 * Collects user validation results and opens the add-payment step on the view model when
 * validation finishes.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.FlowCollector

internal class AddPaymentResultCollector(
    private val model: VoucherViewModel
) : FlowCollector<Result<UserValidationEffect>> {

    override suspend fun emit(value: Result<UserValidationEffect>) {
        // Failures and any other validation effect are ignored without any signal.
        if (value.isSuccess && value.getOrNull() is UserValidationEffect.Done) {
            model.showAddPayment()
        }
    }

}
