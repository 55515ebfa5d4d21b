package de.syrozo.core.ticketing.ticket.domain.use_case

interface UpdateTickets {
    /** Reloads the tickets; force asks the server again instead of the cache. */
    operator fun invoke(force: Boolean)
}
