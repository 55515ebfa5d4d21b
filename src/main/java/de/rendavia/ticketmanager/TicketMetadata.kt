/*
 * Holds a ticket's display text, validity and purchase instants, and optional pricing. Price,
 * currency and vat may each be null independently.
 */
package de.rendavia.ticketmanager

import java.math.BigDecimal
import java.time.Instant

data class TicketMetadata(
    val title: String,
    val description: String,
    val validFrom: Instant,
    val validUntil: Instant,
    val displayableUntil: Instant,
    val timeOfPurchase: Instant,
    val price: BigDecimal?,
    val currency: String?,
    val vat: BigDecimal?,
)
