/*
 * Flags tickets whose title contains "deutschland", ignoring case. Filters ticket lists with
 * isCurrentlyActiveTicket on validFrom, dropping items that lack validFrom.
 */
package de.syrozo.core.ticketing.utils

import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.data.util.isCurrentlyActiveTicket

val TicketItem.isGermanyTicket: Boolean
    get() = metadata?.title?.contains("deutschland", true) == true

fun List<TicketItem>.activeTickets(isActive: Boolean = true) = filter {
    it.metadata?.validFrom?.toEpochMilli()?.let { timestamp ->
        isCurrentlyActiveTicket(timestamp) == isActive
    } ?: false
}.toMutableList()
