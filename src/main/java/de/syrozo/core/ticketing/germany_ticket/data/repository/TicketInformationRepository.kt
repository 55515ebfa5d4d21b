/*
 * Contract for saving and loading one TicketInformation per user id.
 */
package de.syrozo.core.ticketing.germany_ticket.data.repository

interface TicketInformationRepository {
    fun saveTicketInformation(userId: String, ticketInformation: TicketInformation)
    fun getTicketInformation(userId: String): TicketInformation
}
