/*
 * Turns a flow of states into a flow of loading flags. Each collect runs the source flow again
 * through LoadingMapCollector and yields one Boolean per state.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingMapFlow(
    private val flow: Flow<State<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadingMapCollector(collector))
    }
}
