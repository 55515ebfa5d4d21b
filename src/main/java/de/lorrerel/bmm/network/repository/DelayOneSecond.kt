/*
 * Suspends the calling coroutine for 1000 milliseconds without blocking its thread.
 */
package de.lorrerel.bmm.network.repository

import kotlinx.coroutines.delay

internal suspend fun delayOneSecond() {
    delay(1000)
}
