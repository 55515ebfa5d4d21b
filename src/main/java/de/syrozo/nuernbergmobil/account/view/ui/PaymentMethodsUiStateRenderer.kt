package de.syrozo.nuernbergmobil.account.view.ui

import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsUiState

internal class PaymentMethodsUiStateRenderer(private val fragment: AccountFragment) {
    /**
     * Operator invoke lets an instance be called like a function with each payment state.
     */
    suspend operator fun invoke(paymentUiState: PaymentMethodsUiState) {
        fragment.renderPaymentUiState(paymentUiState)
    }
}
