/*
 * Suspends the current coroutine for 1000 milliseconds, then returns Unit.
 */
package de.lorrerel.bmm.network.repository

import kotlinx.coroutines.delay

private suspend fun verifyPurchaseDelayDeferred() = delay(1000L)
