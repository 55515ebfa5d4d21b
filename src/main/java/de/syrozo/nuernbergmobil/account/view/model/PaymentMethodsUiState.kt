/*
 * UI state for payment methods: a loading flag and a nullable list of payment providers.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

data class PaymentMethodsUiState(
    val isLoading: Boolean,
    val paymentProviders: List<PaymentProvider>?,
)
