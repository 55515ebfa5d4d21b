/*
 * Classifies ticket items by state and decides what to show. Error tickets take priority, and the
 * first one is reported. Otherwise the keys of available tickets are passed on, as one key or as a
 * list. The Error helpers build a title from the ticket id and a message from the throwable.
 */
package de.syrozo.core.ticketing.ext

import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketItem.Added
import de.rendavia.ticketmanager.TicketItem.Available
import de.rendavia.ticketmanager.TicketItem.Error
import de.rendavia.ticketmanager.TicketItem.Loading
import de.rendavia.ticketmanager.TicketKey
import java.time.Instant

/**
 * An Available ticket counts only while the current time is before displayableUntil. Errors always
 * count, and Added and Loading never do.
 */
fun TicketItem.isAvailableNotExpiredOrErrorTicket() = when (this) {
    is Added, is Loading -> false
    is Available -> Instant.now().isBefore(metadata.displayableUntil)
    is Error -> true
}

fun TicketItem.isAvailableTicket() = when (this) {
    is Added, is Loading, is Error -> false
    is Available -> true
}

fun TicketItem.isErrorTicket() = when (this) {
    is Added, is Loading, is Available -> false
    is Error -> true
}

fun List<TicketItem>.availableNotExpiredOrErrorTickets() =
    filter { it.isAvailableNotExpiredOrErrorTicket() }

fun List<TicketItem>.availableTickets(): List<Available> =
    filter { it.isAvailableTicket() } as List<Available>

fun List<TicketItem>.errorTickets(): List<Error> =
    filter { it.isErrorTicket() } as List<Error>

fun List<TicketItem>.showTicketsOrErrorMessage(
    showError: (Error) -> Unit,
    showTicket: (TicketKey) -> Unit,
    showTickets: (List<TicketKey>) -> Unit
) {
    val errorTickets = errorTickets()
    // When any error exists, available tickets are ignored entirely.
    if (errorTickets.isNotEmpty()) {
        showError(errorTickets.first())
    } else {
        val ticketKeys = availableTickets().map { it.ticketKey }
        // With zero available keys and no errors, neither callback runs.
        when (ticketKeys.size) {
            1 -> showTicket(ticketKeys.first())
            in 2..Integer.MAX_VALUE -> showTickets(ticketKeys)

        }
    }
}

fun Error.messageTitle(): String {
    return this.ticketKey.ticketId
}

fun Error.message(emptyMessage: () -> String): String {
    // Uses the supplied fallback text when the throwable carries no message.
    return this.throwable.message ?: emptyMessage.invoke()
}
