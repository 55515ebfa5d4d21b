package de.rendavia.networktime

import java.time.Instant

/**
 * The time a [FakeTimeProvider] returns unless told otherwise.
 */
val FAKE_INSTANT: Instant = Instant.parse("2024-01-01T12:00:00Z")
