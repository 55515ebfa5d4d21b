/*
 * Reacts to a flow of user-validation results by asking the rental detail model to show the
 * add-payment step.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.FlowCollector

internal class AddPaymentCollector<T>(private val model: RentalDetailViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<UserValidationEffect>
        // Failures and any effect other than Done are ignored.
        if (result.isSuccess && result.getOrNull() is UserValidationEffect.Done) {
            model.showAddPayment()
        }
    }
}
