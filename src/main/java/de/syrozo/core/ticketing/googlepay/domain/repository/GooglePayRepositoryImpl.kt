/*
 * Runs a Google Pay purchase in two halves. requestPayment builds the JSON request from a price in
 * cents and emits the sheet's Task, which the caller has to launch. The sheet's outcome later
 * arrives through onActivityResult, which turns it into an idle State holding the payment JSON or
 * into an error State. Those results go out on one shared flow read through state(), so a
 * collector must already be subscribed when onActivityResult runs.
 */
package de.syrozo.core.ticketing.googlepay.domain.repository

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import de.syrozo.core.ticketing.googlepay.domain.util.GooglePayUtil
import de.torvero.common.data.State
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GooglePayRepositoryImpl @Inject constructor() : GooglePayRepository {

    /**
     * Has no replay, so a result emitted while nobody is collecting is lost.
     */
    private val _state = MutableSharedFlow<State<JSONObject>>()

    private val state = _state.asSharedFlow()


    override suspend fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        startResolutionForResult: (Status) -> Unit,
    ) {
        // Any other request code, and any result code besides the three handled below, passes
        // through without emitting anything.
        when (requestCode) {
            GOOGLE_PAY_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> if (data != null) {
                    val paymentData = PaymentData.getFromIntent(data)
                    handlePaymentResult(paymentData)
                } else {
                    _state.emit(State.error(IllegalStateException("Unerwarter Fehler")))
                }
                Activity.RESULT_CANCELED -> {
                    // User cancelled the payment
                    _state.emit(State.error(GooglePayCancellationException))
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    val status: Status? = AutoResolveHelper.getStatusFromIntent(data)
                    if (status != null) {
                        // A resolvable status goes back to the caller through the callback, and
                        // nothing is emitted for this result.
                        if (status.hasResolution()) {
                            startResolutionForResult(status)
                        } else {
                            _state.emit(State.error(IllegalStateException("Unerwarter Fehler $status")))
                        }
                    } else {
                        _state.emit(State.error(IllegalStateException("Unerwarter Fehler")))
                    }
                }
            }
        }
    }

    override fun state(): Flow<State<JSONObject>> = state

    /**
     * The sheet's task for the price, made as PurchaseViewModelPaymentCollector makes it; the
     * sheet's answer reaches this repository through onActivityResult and is published by state().
     */
    override fun requestPayment(activity: Activity, price: Int): Flow<State<Task<PaymentData>>> = flow {
        // This is a cold flow, so each collection builds a new request and a new Task, and loading
        // always comes first.
        emit(State.loading())
        // Scales the amount up to micros for Google Pay; a request that can't be built is an error.
        val request = GooglePayUtil.getPaymentDataRequest(with(GooglePayUtil) { (price.toLong() * 10000L).microsToString() })
        // getPaymentDataRequest returns null when building the JSON throws a JSONException.
        if (request == null) {
            emit(State.error(IllegalStateException("Unerwarter Fehler")))
        } else {
            // The Task is emitted without being awaited here.
            emit(State.idle(GooglePayUtil.createPaymentsClient(activity).loadPaymentData(PaymentDataRequest.fromJson(request.toString()))))
        }
    }


    /**
     * A null PaymentData and JSON that fails to parse both end as generic error States. A parse
     * failure is also logged.
     */
    private suspend fun handlePaymentResult(paymentData: PaymentData?) {
        if (paymentData == null) {
            _state.emit(State.error(IllegalStateException("Unerwarter Fehler")))
            return
        }
        try {
            val paymentInformation = paymentData.toJson()
            _state.emit(State.idle(JSONObject(paymentInformation)))
        } catch (e: JSONException) {
            Timber.e(e)
            _state.emit(State.error(IllegalStateException("Unerwarter Fehler $e")))
        }
    }

    companion object {
        /**
         * onActivityResult only acts on results that come back under this code.
         */
        const val GOOGLE_PAY_REQUEST_CODE = 991
    }
}
