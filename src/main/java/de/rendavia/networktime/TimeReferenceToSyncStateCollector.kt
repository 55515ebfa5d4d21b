/*
 * Turns a flow of stored time references into SyncState values for a wrapped collector, so a flow
 * of references can be collected as sync state.
 */
package de.rendavia.networktime

import de.rendavia.networktime.model.TimeReference
import kotlinx.coroutines.flow.FlowCollector

internal class TimeReferenceToSyncStateCollector<T>(private val collector: FlowCollector<SyncState>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A missing reference is reported as an invalid one
        val time = (value as TimeReference?) ?: TimeReference.invalidReference()

        // The trust level and both offsets are copied unchanged, so a null input produces the
        // invalid reference's values.
        collector.emit(
            SyncState(
                time.trustLevel,
                time.elapsedRealtimeOffset,
                time.systemTimeOffset,
            )
        )
    }
}
