/*
 * A sealed base for unchecked exceptions; @JvmOverloads generates Java constructors with the
 * message and cause omitted.
 */
package de.rendavia.ticketmanager.persistence

sealed class TicketManagerException @JvmOverloads constructor(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : RuntimeException()
