/*
 * Passes downstream only the values whose State reports idle; all other values are dropped.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws if a value is not a State.
        if ((value as State<*>).isIdle()) {
            downstream.emit(value)
        }
    }

}
