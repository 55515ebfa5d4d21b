/*
 * Opens the add-payment step through the view model, but only for a successful validation result
 * whose effect is Done; failures and all other effects are ignored.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.validation.domain.entity.UserValidationEffect

import kotlinx.coroutines.flow.FlowCollector

class AddPaymentCollector(
    private val model: PurchaseViewModel
) : FlowCollector<Result<UserValidationEffect>> {

    override suspend fun emit(value: Result<UserValidationEffect>) {
        if (value.isSuccess && value.getOrNull() is UserValidationEffect.Done) {
            model.showAddPayment.invoke()
        }
    }
}
