package de.rendavia.networktime

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay

/**
 * Suspends until [timeProvider] reports a time at or after [instant]. The remaining time is
 * checked again after each wait, so a corrected network time is taken into account.
 */
suspend fun waitUntil(timeProvider: TimeProvider, instant: Instant) {
    while (true) {
        val remaining = Duration.between(timeProvider.instant, instant).toMillis()
        if (remaining <= 0) return
        delay(remaining.coerceAtMost(MAX_WAIT_MILLIS))
    }
}

private const val MAX_WAIT_MILLIS = 60_000L
