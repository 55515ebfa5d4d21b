/*
 * Runs a PayPal payment through BraintreeApi and returns the outcome to the caller as an activity
 * result. A caller launches it through BraintreeResultContract, which puts a BraintreeRequest into
 * the intent. onCreate wires the nonce, cancel and error callbacks, reads the request and starts
 * tokenization. Each callback sets a result and finishes, and parseResult rebuilds a
 * BraintreeResult from the same companion keys.
 */
package de.syrozo.nuernbergmobil.core.braintree

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalVaultRequest
import dagger.hilt.android.AndroidEntryPoint
import de.syrozo.core.braintree.BraintreeApi
import de.syrozo.nuernbergmobil.R
import java.io.Serializable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayPalActivity : Hilt_PayPalActivity() {

    private val viewModel: PayPalResponseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypal)

        val braintreeApi = BraintreeApi()
        // On a nonce, success is recorded before the nonce fields are written under the keys that
        // parseResult reads back.
        braintreeApi.handleNonce = { nonce, deviceData ->
            viewModel.success()
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra(NONCE, nonce.string)
                    .putExtra(EMAIL, nonce.email)
                    .putExtra(DEVICE_DATA, deviceData)
                    .putExtra(FIRST_NAME, nonce.firstName)
                    .putExtra(LAST_NAME, nonce.lastName)
            )
            finish()
        }
        braintreeApi.onCancel = {
            lifecycleScope.launch {
                // Collection runs only while the activity is at least STARTED and restarts when it
                // returns there. The activity finishes as cancelled only when hasPayment() emits
                // false.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.hasPayment().collectLatest { hasPayment ->
                        if (!hasPayment) {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            }
        }
        // Errors use RESULT_OK because parseResult returns null for any other code, so the caller
        // spots failure by a non-null error field.
        braintreeApi.onError = {
            setResult(RESULT_OK, Intent().putExtra(ERROR, it))
            finish()
        }

        // The typed overload exists from API 33. Older versions use a safe cast, so a missing or
        // wrong-typed extra gives null.
        val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(REQUEST, BraintreeRequest::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(REQUEST) as? BraintreeRequest
        }
        // A null request, or a null or empty token, stops here before tokenization, without
        // setting a result.
        if (request?.token.isNullOrEmpty()) return

        // A non-null amount such as "12.50" becomes a checkout for 12.50 EUR with intent
        // authorize. A null amount builds a vault request instead.
        val payPalRequest = if (request?.amount != null) {
            PayPalCheckoutRequest(request.amount).apply {
                setCurrencyCode("EUR")
                setIntent("authorize")
            }
        } else {
            PayPalVaultRequest()
        }
        braintreeApi.tokenizePayPalAccount(this, request?.token ?: "", payPalRequest)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent then see the newest intent delivered to this instance.
        setIntent(intent)
    }

    /**
     * The activity and the contract must both use these keys, or the affected field comes back
     * null.
     */
    companion object {
        private const val REQUEST = "REQUEST"
        private const val NONCE = "NONCE"
        private const val EMAIL = "EMAIL"
        private const val DEVICE_DATA = "DEVICE_DATA"
        private const val FIRST_NAME = "FIRST_NAME"
        private const val LAST_NAME = "LAST_NAME"
        private const val ERROR = "ERROR"
    }

    data class BraintreeResult(
        val nonce: String? = null,
        val email: String? = null,
        val deviceData: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val error: Exception? = null
    ) : Serializable

    data class BraintreeRequest(
        val token: String?,
        val amount: String? = null
    ) : Serializable

    class BraintreeResultContract : ActivityResultContract<BraintreeRequest, BraintreeResult?>() {
        override fun createIntent(context: Context, input: BraintreeRequest): Intent {
            return Intent(context, PayPalActivity::class.java).putExtra(REQUEST, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): BraintreeResult? {
            // Null therefore means cancelled or no data, while errors arrive inside a non-null
            // result.
            if (resultCode != RESULT_OK || intent == null) return null
            return BraintreeResult(
                nonce = intent.getStringExtra(NONCE),
                email = intent.getStringExtra(EMAIL),
                deviceData = intent.getStringExtra(DEVICE_DATA),
                firstName = intent.getStringExtra(FIRST_NAME),
                lastName = intent.getStringExtra(LAST_NAME),
                error = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(ERROR, Exception::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(ERROR) as? Exception
                }
            )
        }
    }
}
