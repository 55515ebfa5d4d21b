/*
 * Exception for a backend key that has no matching backend; the key appears in its message.
 */
package de.rendavia.ticketmanager.persistence

internal class MissingBackendKeyException(backendKey: String) :
    TicketManagerException("Missing backend with key '$backendKey'")
