/*
 * Public exception for a failed ticket download; @JvmOverloads gives Java callers the shorter
 * constructors.
 */
package de.rendavia.ticketmanager.persistence

public class TicketDownloadException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
) : TicketManagerException(message, cause)
