/*
 * Models the closed set of payment choices a ticket purchase can carry, as a sealed hierarchy that
 * kotlinx.serialization encodes polymorphically. Each variant's @SerialName value becomes its type
 * discriminator in the JSON, and @Keep stops code shrinking from removing or renaming the classes.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class PaymentOption {

    @Keep
    @Serializable
    @SerialName("paypal")
    data class PayPal(
        val nonce: String,
        val deviceData: String,
        val email: String,
        val firstName: String,
        val lastName: String
    ) : PaymentOption()

    @Keep
    @Serializable
    @SerialName("googlepay")
    data class GooglePay(
        val authCode: String,
        val email: String,
        val firstName: String,
        val lastName: String
    ) : PaymentOption()

    /**
     * Only iban is required here; bic and both names may be null.
     */
    @Keep
    @Serializable
    @SerialName("sepa")
    data class Sepa(
        val iban: String,
        val bic: String?,
        val firstName: String?,
        val lastName: String?
    ) : PaymentOption()

    /**
     * Data objects have no fields, so their JSON holds only the type discriminator.
     */
    @Keep
    @Serializable
    @SerialName("companybudget")
    data object CompanyBudget : PaymentOption()

    @Keep
    @Serializable
    @SerialName("voucher")
    data class Voucher(
        val redemptionId: String,
        val redemptionProductId: String
    ) : PaymentOption()

    /**
     * The discriminator for this variant is "registered", not the class name; payPalDeviceData
     * defaults to null, so decoded input may leave it out.
     */
    @Keep
    @Serializable
    @SerialName("registered")
    data class LogPay(
        val id: String,
        val successRedirectUrl: String,
        val cancelRedirectUrl: String,
        val payPalDeviceData: String? = null
    ) : PaymentOption()

    @Keep
    @Serializable
    @SerialName("free")
    data object Free : PaymentOption()
}
