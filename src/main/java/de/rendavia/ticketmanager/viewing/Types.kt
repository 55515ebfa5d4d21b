package de.rendavia.ticketmanager.viewing

/** The key of a configured backend, see [de.rendavia.ticketmanager.BackendConfiguration.backendKey]. */
typealias BackendKey = String

/** A ticket's id within its backend. */
typealias TicketId = String

/** A backend's organization id for ticket security; null when none is configured. */
typealias OrganizationId = Int?
