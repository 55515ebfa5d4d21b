package de.syrozo.core.ticketing.googlepay.domain.util

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtil {
    /**
     * Uses the live Google Pay environment, not the test one.
     */
    private val PAYMENTS_ENVIRONMENT: Int = WalletConstants.ENVIRONMENT_PRODUCTION
    private val SUPPORTED_NETWORKS = listOf(
        "MASTERCARD",
        "VISA",
        "AMEX",
    )
    private val SUPPORTED_METHODS = listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS",
    )
    private const val COUNTRY_CODE: String = "DE"
    private const val PAYMENT_GATEWAY_TOKENIZATION_NAME: String = "logpay"

    /**
     * The merchant identifier at the payment gateway.
     */
    private const val PAYMENT_GATEWAY_MERCHANT_ID: String = "YOUR_GATEWAY_MERCHANT_ID"

    /**
     * Custom parameters required by the processor/gateway.
     */
    private val PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = mapOf(
        "gateway" to PAYMENT_GATEWAY_TOKENIZATION_NAME,
        "gatewayMerchantId" to PAYMENT_GATEWAY_MERCHANT_ID,
    )

    private const val CURRENCY_CODE: String = "EUR"

    /**
     * Gateway Integration: Identify your gateway and your app's gateway merchant identifier.
     */
    private fun gatewayTokenizationSpecification(): JSONObject {
        if (PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.isEmpty()) {
            throw RuntimeException("Please edit the Constants.java file to add gateway name and other parameters your processor requires")
        }
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")

            put("parameters", JSONObject(PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS))
        }
    }

    /**
     * Built once from the lists above and reused by every request.
     */
    private val allowedCardNetworks: JSONArray = JSONArray(SUPPORTED_NETWORKS)

    private val allowedCardAuthMethods: JSONArray = JSONArray(SUPPORTED_METHODS)

    /**
     * Describe your app's support for the CARD payment method.
     *
     * @return A CARD PaymentMethod object describing accepted cards.
     * @throws JSONException
     */
    private fun baseCardPaymentMethod(): JSONObject = JSONObject().apply {
        val parameters = JSONObject().apply {
            put("allowedAuthMethods", allowedCardAuthMethods)
            put("allowedCardNetworks", allowedCardNetworks)

            // Request the billing address associated with a CARD payment method.
            put("billingAddressRequired", true)
            put(
                "billingAddressParameters",
                JSONObject().apply {
                    // "FULL" requests the user's full billing address.
                    put("format", "FULL")
                },
            )
        }
        put("type", "CARD")
        put("parameters", parameters)
    }

    /**
     * The base card method plus the gateway tokenization, so tokens are issued for the gateway
     * named above.
     */
    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod: JSONObject = baseCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", gatewayTokenizationSpecification())
        return cardPaymentMethod
    }

    /**
     * Creating an instance of PaymentsClient
     */
    fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions: Wallet.WalletOptions =
            Wallet.WalletOptions.Builder().setEnvironment(PAYMENTS_ENVIRONMENT).build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status
     *
     * @return information about the requested payment
     * @throws JSONException
     */
    private fun getTransactionInfo(price: String) = JSONObject().apply {
        // The price goes in unchanged as a string, for example "1.99" from microsToString. FINAL
        // marks the amount as not going to change.
        put("totalPrice", price)
        put("totalPriceStatus", "FINAL")
        put("countryCode", COUNTRY_CODE)
        put("currencyCode", CURRENCY_CODE)
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     */
    fun getPaymentDataRequest(price: String): JSONObject? {
        // baseRequest is copied through toString so the later puts never alter the shared object.
        // Any JSONException yields null instead.
        return try {
            JSONObject(
                baseRequest.toString(),
            ).apply {
                // Only the CARD method is offered.
                val array = JSONArray()
                put(
                    "allowedPaymentMethods",
                    array
                        .put(cardPaymentMethod()),
                )
                put("transactionInfo", getTransactionInfo(price))
                // Asks for the payer's email with every payment.
                put("emailRequired", true)
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Base request with the API version and the merchant info.
     */
    private val baseRequest: JSONObject = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)

        put(
            "merchantInfo",
            JSONObject().put("merchantName", "Example Transit"),
        )
    }

    /**
     * Converts micros to a string format to pass to Google Pay API
     *
     * @receiver value of the price in micros
     * @return price in string format
     */
    fun Long.microsToString(): String {
        // Dividing by one million always terminates, so divide needs no rounding context. For
        // example, 1_234_567 gives 1.23 and 1_005_000 gives 1.00 under HALF_EVEN.
        return BigDecimal(this).divide(MICROS)
            .setScale(2, RoundingMode.HALF_EVEN).toString()
    }

    /**
     * Declared after microsToString but set when the object initializes, which happens before that
     * extension can run.
     */
    private val MICROS = BigDecimal(1000000.0)
}
