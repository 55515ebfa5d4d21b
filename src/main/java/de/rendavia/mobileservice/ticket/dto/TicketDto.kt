package de.rendavia.mobileservice.ticket.dto

import de.rendavia.mobileservice.core.serilization.BigDecimalSerializer
import de.rendavia.mobileservice.core.serilization.LocalDateTimeSerializer
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Request for the given tickets' content.
 */
@Serializable
data class TicketRequestDto(
    val tickets: List<TicketIdDto>,
    @SerialName("deliver_storage") val shouldDeliverStorage: Boolean = false,
    @SerialName("deliver_aztec_code_for_valid_tickets") val shouldDeliverAztecCodeForValidTickets: Boolean = false,
    @SerialName("deliver_new_aztec_for_valid_mde_tickets") val shouldDelivernewAztecForValidmDeTickets: Boolean = false,
)

/**
 * Identifies a requested ticket.
 */
@Serializable
sealed class TicketIdDto {
    /** A ticket id with the customer code it was bought with. */
    @Serializable
    @SerialName("complex")
    data class Complex(
        @SerialName("ticket_id") val ticketId: String,
        @SerialName("customer_code") val customerCode: String?,
    ) : TicketIdDto()
}

/**
 * The returned tickets keyed by ticket id.
 */
@Serializable
data class TicketResponseDto(
    val tickets: Map<String, TicketDto> = emptyMap(),
)

/**
 * One ticket's content. Its id is the key it is returned under, set into [key] after decoding.
 */
@Serializable
data class TicketDto(
    @Transient val key: String? = null,
    @SerialName("purchase_id") val purchaseId: String? = null,
    val meta: TicketMetaDto,
    val template: String? = null,
    @SerialName("aztec_content") val aztecContent: String? = null,
) {
    val ticketId: String?
        get() = key
}

/**
 * A ticket's metadata; times are local times of the backend's time zone.
 */
@Serializable
data class TicketMetaDto(
    @SerialName("customer_code") val customerCode: String,
    val title: String,
    val description: String? = null,
    @SerialName("validity_begin") @Serializable(with = LocalDateTimeSerializer::class) val validityBegin: LocalDateTime,
    @SerialName("validity_end") @Serializable(with = LocalDateTimeSerializer::class) val validityEnd: LocalDateTime,
    @SerialName("display_ticket_template_end") @Serializable(with = LocalDateTimeSerializer::class) val displayTicketTemplateEnd: LocalDateTime? = null,
    @SerialName("purchase_datetime") @Serializable(with = LocalDateTimeSerializer::class) val purchaseDateTime: LocalDateTime,
    @Serializable(with = BigDecimalSerializer::class) val price: BigDecimal? = null,
    val currency: String? = null,
    @Serializable(with = BigDecimalSerializer::class) val vat: BigDecimal? = null,
    @SerialName("ticket_security_enabled") val ticketSecurityEnabled: Boolean = false,
    @SerialName("ticket_security_fallback") val ticketSecurityFallback: Boolean = false,
    @SerialName("device_identifier") val deviceIdentifier: String? = null,
)
