/*
 * Binds this flavor's ticket security accessor to the empty implementation.
 */
package de.rendavia.ticketmanager.viewing.security

internal val flavorTicketSecurityAccessor: TicketSecurityAccessor =
  EmptyTicketSecurityAccessor()
