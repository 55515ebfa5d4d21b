/*
 * Waits 400 milliseconds, then emits a single Unit to the collector.
 */
package de.lorrerel.bmm.network.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitAfterDelay() {
    delay(400)
    emit(Unit)
}
