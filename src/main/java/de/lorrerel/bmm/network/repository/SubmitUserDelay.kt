/*
 * Waits 400 milliseconds, then emits a single Unit to the collector.
 */
package de.lorrerel.bmm.network.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.submitUserDelay() {
    delay(400L)
    emit(Unit)
}
