package de.syrozo.core.ticketing.ticket.data.entity

import de.rendavia.ticketmanager.TicketManager

/**
 * Holds the [TicketManager] instance, which has to be set before it is read.
 */
class TicketManagerProvider {

    /**
     * Reading before assignment throws UninitializedPropertyAccessException instead of yielding
     * null.
     */
    lateinit var ticketManager: TicketManager
}
