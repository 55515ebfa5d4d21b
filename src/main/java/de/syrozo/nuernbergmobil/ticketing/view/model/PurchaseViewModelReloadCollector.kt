/*
 * On each reload signal, refreshes personalization, then payment options, then validates user data
 * for the payment-provider validation types with all modal flags set to false.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.validation.domain.entity.UserValidation

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelReloadCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        viewModel.reloadPersonalization()
        viewModel.reloadPaymentOptions()
        viewModel.validateUserData(
            validationTypes = UserValidation.paymentProviders,
            showRegistrationModal = false,
            showMissingDataModal = false,
            showMissingPaymentModal = false
        )
    }
}
