/*
 * Handles purchase effects from the PayPal flow: age errors show the underage message as the
 * fragment's dialog, PayPal cancellations are dropped silently, and every other effect or error
 * goes to handlePurchaseEffect.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import de.torvero.common.data.State
import de.torvero.common.error.entity.PaymentException
import de.torvero.common.error.ui.showMessage
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalCancellationException
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel

private fun PurchaseFragment.handlePayPalEffect(effect: PurchaseViewModel.PurchaseEffect) {
    // The guard admits only state effects carrying an error; all other effects reach the else
    // branch.
    when (effect) {
        is PurchaseViewModel.PurchaseEffect.StateEffect<*> if effect.state is State.Error<*> -> {
            val state = effect.state
            if (state is State.Error<*> && state.error is PaymentException.PayPalAgeError) {
                dialog = binding.root.showMessage(getString(R.string.error_payment_paypal_underage))
            } else if (state !is State.Error<*> || state.error !is PayPalCancellationException) {
                // A PayPalCancellationException skips this call, so it produces no message at all.
                handlePurchaseEffect(effect, R.string.error_payment_paypal_underage)
            }
        }
        else -> handlePurchaseEffect(effect, R.string.error_payment_paypal_underage)
    }
}
