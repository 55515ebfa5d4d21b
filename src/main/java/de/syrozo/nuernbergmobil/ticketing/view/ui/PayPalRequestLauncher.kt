/*
 * Exposes an ActivityResultLauncher as a plain function, launching each BraintreeRequest passed
 * in; results come back through the launcher's registered callback.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.activity.result.ActivityResultLauncher
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity

private class PayPalRequestLauncher(
    private val launcher: ActivityResultLauncher<PayPalActivity.BraintreeRequest>,
) : (PayPalActivity.BraintreeRequest) -> Unit {
    override fun invoke(request: PayPalActivity.BraintreeRequest) {
        launcher.launch(request)
    }
}
