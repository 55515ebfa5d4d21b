/*
 * Bundles a ticket's backend, ID and customer code as three strings.
 */
package de.rendavia.ticketmanager

data class TicketData(
    val backend: String,
    val ticketId: String,
    val customerCode: String
)
