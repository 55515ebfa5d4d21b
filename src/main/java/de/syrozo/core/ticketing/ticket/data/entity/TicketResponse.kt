/*
 * Serializable record of one ticket: its id, customer code and URL.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TicketResponse(
    val ticketId: String,
    val customerCode: String,
    val url: String,
)
