/*
 * Holds a ticket purchase result: order state, tickets, and optional verification or error text;
 * only orderState and tickets lack defaults.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BuyResponse(
    val orderId: String = "",
    val orderState: OrderState,
    val tickets: List<TicketResponse>,
    val verificationUrl: String? = null,
    val verificationForm: String? = null,
    val errorMessage: String? = null,
)
