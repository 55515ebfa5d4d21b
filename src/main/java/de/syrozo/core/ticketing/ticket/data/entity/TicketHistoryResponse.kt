/*
 * Holds one ticket's history entry (order and ticket ids, name, price level, cancellation flag,
 * validity window and purchase time) as a kotlinx-serializable record.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import de.torvero.common.data.serializer.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * The three Instant fields are encoded through InstantSerializer, and companyBudget defaults to
 * null, so decoding still succeeds when that field is absent.
 */
@Serializable
data class TicketHistoryResponse(
    val orderId: String,
    val ticketId: String,
    val name: String,
    val priceLevel: String,
    val cancelled: Boolean,
    @Serializable(with = InstantSerializer::class)
    val validFrom: Instant,
    @Serializable(with = InstantSerializer::class)
    val validUntil: Instant,
    @Serializable(with = InstantSerializer::class)
    val purchasedAt: Instant,
    val companyBudget: Boolean? = null
)
