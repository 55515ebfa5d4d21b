package de.rendavia.mobileservice.buy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order made by a buy request.
 */
@Serializable
data class OrderDto(
    val id: String,
    val state: String? = null,
)

/**
 * A page the payment continues in, opened in the browser.
 */
@Serializable
data class BrowserDataDto(
    val url: String,
)

/**
 * An app the payment continues in.
 */
@Serializable
data class PaymentAppDto(
    @SerialName("package_name") val packageName: String,
    val url: String? = null,
)
