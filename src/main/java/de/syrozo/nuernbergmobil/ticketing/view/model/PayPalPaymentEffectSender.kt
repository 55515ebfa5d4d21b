/*
 * Publishes a PayPal payment state to the purchase screen's shared effect stream, wrapped as a
 * StateEffect, so results reach observers through one channel.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity

import kotlinx.coroutines.flow.MutableSharedFlow

class PayPalPaymentEffectSender(
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) {
    suspend operator fun invoke(state: State<PayPalActivity.BraintreeResult>) {
        channel.emit(PurchaseViewModel.PurchaseEffect.StateEffect(state))
    }
}
