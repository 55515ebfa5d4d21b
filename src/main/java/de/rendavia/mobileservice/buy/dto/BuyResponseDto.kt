/*
 * Models the response to a purchase request as kotlinx.serialization data, mapping snake_case JSON
 * keys to properties. The product, account, consent and payment error lists and the account layout
 * fields default to empty lists, so their keys may be missing. The errors, order, credits and
 * transaction_repeated keys have no defaults and must be present when decoding.
 */
package de.rendavia.mobileservice.buy.dto

import de.rendavia.mobileservice.core.model.LayoutBlockDto
import de.rendavia.mobileservice.core.model.ValidationErrorDto
import de.rendavia.mobileservice.payment.dto.PaymentDto
import de.rendavia.mobileservice.sync.dto.CreditDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The browser, app and payment_object keys default to null when absent, so callers must handle a
 * missing value for each of them.
 */
@Serializable
data class BuyResponseDto(
	@SerialName("product_errors") val productErrors: List<ValidationErrorDto> = emptyList(),
	@SerialName("account_errors") val accountErrors: List<ValidationErrorDto> = emptyList(),
	@SerialName("account_fields") val accountFields: List<LayoutBlockDto> = emptyList(),
	@SerialName("customer_consent_errors") val customerConsentErrors: List<ValidationErrorDto> = emptyList(),
	@SerialName("payment_errors") val paymentErrors: List<ValidationErrorDto> = emptyList(),
	@SerialName("errors") val errors: List<ValidationErrorDto>,
	@SerialName("order") val order: OrderDto,
	@SerialName("browser") val browser: BrowserDataDto? = null,
	@SerialName("app") val app: PaymentAppDto? = null,
	@SerialName("payment_object") val payment: PaymentDto? = null,
	@SerialName("credits") val credits: List<CreditDto>,
	@SerialName("transaction_repeated") val transactionRepeated: Boolean,
)
