package de.syrozo.nuernbergmobil.core.braintree

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import de.torvero.common.data.State
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for starting the PayPal payment flow.
 *
 * This class is injected with a [PayPalRepository] that fetches the client token
 * for initiating a PayPal transaction.
 *
 * It also provides helper methods for collecting device data with Braintree.
 */
class PayPalViewModel @Inject constructor(
    private val payPalRepository: PayPalRepository
) : ViewModel() {

    /**
     * Initiates the PayPal payment process.
     *
     * This method fetches the client token using [PayPalRepository], wraps it together with the [amount]
     * in a [PayPalActivity.BraintreeRequest], and passes it to the [launcher] to start the PayPal activity.
     *
     * @param amount The amount of the payment, if any.
     * @param renderLoading Lambda to show or hide a loading indicator.
     * @param renderError Lambda to display any error messages.
     * @param launcher Lambda to launch the [PayPalActivity] with the [PayPalActivity.BraintreeRequest].
     */
    fun callPayPal(
        amount: String? = null,
        renderLoading: (Boolean) -> Unit,
        renderError: (Throwable) -> Unit,
        launcher: (PayPalActivity.BraintreeRequest) -> Unit
    ) = viewModelScope.launch {
        // Each token state is mapped to a request with the same amount before the loading handling
        // runs.
        val state = payPalRepository.token()
            .map { state ->
                state.mapDataIfPresent { PayPalActivity.BraintreeRequest(it, amount) }
            }
            .handleStateOrNull(renderLoading)
        // Loading never comes back from handleStateOrNull; it is listed only so the when stays
        // exhaustive. Null means the flow ended without an Idle or Error.
        when (state) {
            is State.Error -> renderError(state.error)
            is State.Idle -> state.data?.let { launcher(it) }
            is State.Loading,
            null -> {
                // Ignore
            }
        }
    }

    /**
     * Collects device data using Braintree's [DataCollector].
     *
     * This method retrieves the client token and then uses Braintree's [DataCollector] to collect device data.
     * The collected device data is then passed to the [handleDeviceData] lambda.
     *
     * @param context The context.
     * @param renderLoading Lambda to show or hide a loading indicator.
     * @param renderError Lambda to display any error messages.
     * @param handleDeviceData Lambda to process the collected device data.
     */
    fun collectDeviceData(
        context: Context,
        renderLoading: (Boolean) -> Unit,
        renderError: (Throwable) -> Unit,
        handleDeviceData: (String) -> Unit,
    ) = viewModelScope.launch {
        val state = payPalRepository.token()
            .handleStateOrNull(renderLoading)
        when (state) {
            is State.Error -> renderError(state.error)
            is State.Idle -> {
                // A null token is passed on as an empty string rather than skipping collection.
                collectDeviceData(
                    context = context,
                    token = state.data.orEmpty(),
                    handleDeviceData = handleDeviceData,
                    handleError = renderError
                )
            }

            is State.Loading,
            null -> {
                // Ignore
            }
        }
    }

    /**
     * Helper function to collect device data using Braintree's [DataCollector].
     *
     * This method creates a [BraintreeClient] with the provided token and then uses [DataCollector]
     * to collect device data. The collected data (or any error) is passed to the appropriate lambda.
     *
     * @param context The context.
     * @param token The Braintree client token.
     * @param handleDeviceData Lambda to process the collected device data.
     * @param handleError Lambda to display any error during device data collection.
     */
    private fun collectDeviceData(
        context: Context,
        token: String,
        handleDeviceData: (String) -> Unit,
        handleError: (Throwable) -> Unit,
    ) {
        val braintreeClient = BraintreeClient(context, token)
        // Device data takes precedence. handleError runs only when deviceData is null, and neither
        // lambda runs if both are null.
        DataCollector(braintreeClient).collectDeviceData(context) { deviceData, error ->
            deviceData?.let(handleDeviceData) ?: error?.let(handleError)
        }
    }

    /**
     * Helper function to handle and map state changes to loading indicators.
     *
     * @param renderLoading Lambda to show or hide a loading indicator based on the state.
     */
    private fun <T> State<T>.handleLoading(renderLoading: (Boolean) -> Unit) {
        when (this) {
            is State.Loading -> renderLoading(true)
            is State.Idle,
            is State.Error -> renderLoading(false)
        }
    }

    /**
     * Suspends until the first non-loading state is emitted, handling loading states by calling [renderLoading].
     *
     * @param renderLoading Lambda to show or hide a loading indicator based on the state.
     * @return The first non-loading state ([State.Idle] or [State.Error]), or null if the flow terminates early.
     */
    private suspend fun <T> Flow<State<T>>.handleStateOrNull(renderLoading: (Boolean) -> Unit): State<T>? {
        // onEach runs before the predicate, so the terminal Idle or Error still calls
        // renderLoading(false). firstOrNull then cancels the upstream flow, so later emissions are
        // never seen. If the flow completes with only Loading states, this returns null and
        // renderLoading(false) is never called.
        return this
            .onEach { it.handleLoading(renderLoading) }
            .firstOrNull { state ->
                when (state) {
                    is State.Loading -> false
                    is State.Idle,
                    is State.Error -> true
                }
            }
    }
}
