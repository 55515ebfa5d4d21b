package de.rendavia.mobileservice.component

import java.time.Instant

/**
 * Supplies the current time for the request date header.
 */
fun interface InstantProvider {
    fun get(): Instant
}
