/*
 * Runs a Braintree PayPal tokenization flow and reports the outcome through three callback
 * properties. On success, device data is collected first, and handleNonce then receives the nonce
 * together with that data. Failures from either step go through handleError.
 */
package de.syrozo.core.braintree

import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.UserCanceledException

class BraintreeApi {

    /**
     * The callbacks default to no-ops, so assign them before calling tokenizePayPalAccount or the
     * results are dropped.
     */
    var onError: (exception: Exception) -> Unit = {}
    var onCancel: () -> Unit = {}
    var handleNonce: (nonce: PayPalAccountNonce, deviceData: String) -> Unit = { _, _ -> }

    fun tokenizePayPalAccount(
        activity: FragmentActivity,
        token: String,
        request: PayPalRequest
    ) {
        // New clients are built on every call from the activity and the authorization token.
        val braintreeClient = BraintreeClient(activity, token)
        val payPalClient = PayPalClient(activity, braintreeClient)

        payPalClient.setListener(object : PayPalListener {
            override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
                // If device data collection returns neither data nor an error, no callback fires.
                val dataCollector = DataCollector(braintreeClient)

                // The nonce is handed on together with the collected device data
                dataCollector.collectDeviceData(activity) { deviceData, error ->
                    if (deviceData != null) handleNonce(payPalAccountNonce, deviceData)
                    else if (error != null) handleError(error)
                }
            }

            override fun onPayPalFailure(error: Exception) {
                handleError(error)
            }
        })

        payPalClient.tokenizePayPalAccount(activity, request)
    }

    fun handleError(exception: Exception) {
        // User cancellation goes only to onCancel, and every other exception goes to onError.
        when (exception) {
            is UserCanceledException -> onCancel()
            else -> {
                onError(exception)
            }
        }
    }
}
