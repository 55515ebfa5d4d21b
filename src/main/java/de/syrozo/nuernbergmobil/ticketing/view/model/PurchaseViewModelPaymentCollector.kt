/*
 * Turns each emitted amount into a Google Pay payment request, opens the payment sheet on the
 * given activity, and then tells the downstream collector whether the request was launched. The
 * amount is scaled and formatted as micros, a JSON request is built from it, and AutoResolveHelper
 * delivers the outcome to the activity's result handling. If no request JSON can be built, false
 * is emitted and no sheet is shown.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.app.Activity

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest

import de.syrozo.core.ticketing.googlepay.domain.util.GooglePayUtil

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPaymentCollector(
    private val collector: FlowCollector<Boolean>,
    private val activity: Activity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Scales the amount up to micros for Google Pay
        val paymentDataRequestJson =
            GooglePayUtil.getPaymentDataRequest(with(GooglePayUtil) { (value.toLong() * 10000L).microsToString() })

        val emittable = if (paymentDataRequestJson == null) {
            false
        } else {
            val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
            // The result is delivered to the activity with request code GOOGLE_PAY_REQUEST_CODE
            AutoResolveHelper.resolveTask(
                GooglePayUtil.createPaymentsClient(activity).loadPaymentData(request),
                this.activity,
                PurchaseViewModel.GOOGLE_PAY_REQUEST_CODE
            )

            true
        }

        // True only means the sheet was requested. The actual payment result arrives later and
        // separately through the activity.
        collector.emit(emittable)
    }
}
