/*
 * Emits a loading state downstream, marking a single route refresh as in progress.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.FlowCollector

class RefreshRouteLoadingEmitter {

    suspend fun emitTo(collector: FlowCollector<State<Route>>) {
        collector.emit(State.loading())
    }
}
