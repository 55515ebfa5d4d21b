package de.rendavia.mobileservice.sync.dto

import java.math.BigDecimal
import de.rendavia.mobileservice.core.serilization.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tickets the client holds, sent to learn which of them the backend still has.
 */
@Serializable
data class SyncRequestDto(
    @SerialName("anonymous_tickets") val anonymousTickets: List<AnonymousTicketsDto>,
)

/**
 * A held ticket: its id and, if known, the customer code it was bought with.
 */
@Serializable
data class AnonymousTicketsDto(
    @SerialName("ticket_id") val ticketId: String,
    @SerialName("customer_code") val customerCode: String?,
)

/**
 * The ids of the tickets the backend holds for the sent ones; null when the backend sent none.
 */
@Serializable
data class SyncResponseDto(
    val tickets: List<String>? = null,
)

/**
 * A credit of the customer's account.
 */
@Serializable
data class CreditDto(
    val id: String,
    @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal? = null,
    val currency: String? = null,
)
