package de.rendavia.ticketmanager.remote

/** The key of a configured backend, see [de.rendavia.ticketmanager.BackendConfiguration.backendKey]. */
typealias BackendKey = String

/** A ticket's id within its backend. */
typealias TicketId = String

/** The customer code a ticket was bought with. */
typealias CustomerCode = String
