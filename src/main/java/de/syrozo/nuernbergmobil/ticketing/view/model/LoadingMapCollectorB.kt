/*
 * Passes each incoming state's isLoading flag on to the wrapped Boolean collector; no other part
 * of the state is forwarded.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

class LoadingMapCollectorB(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<State<*>> {
    override suspend fun emit(value: State<*>) {
        collector.emit(value.isLoading)
    }
}
