/*
 * Emits the given throwable downstream as an error state for a single route refresh.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.FlowCollector

class RefreshRouteErrorEmitter {

    suspend fun emitTo(collector: FlowCollector<State<Route>>, e: Throwable) {
        collector.emit(State.error(e))
    }
}
