/*
 * Public exception for a failed synchronization, with an optional message and cause.
 */
package de.rendavia.ticketmanager.persistence

/**
 * Thrown when a synchronization fails.
 */
public class SyncException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
) : TicketManagerException(message, cause) {
    /**
     * Lets callers pass only a cause; it hands a null message to the main constructor.
     */
    public constructor(cause: Throwable) : this(null, cause)
}
