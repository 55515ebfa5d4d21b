/*
 * Suspends the collector for 400 milliseconds, then emits a single Unit.
 */
package de.lorrerel.abo.feature.abo.data.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitAfterDelay() {
    delay(400)
    emit(Unit)
}
