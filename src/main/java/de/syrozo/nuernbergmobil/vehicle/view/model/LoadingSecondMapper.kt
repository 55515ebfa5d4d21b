/*
 * Passes on each incoming State as its isLoading() result, so the downstream collector sees one
 * flag per state.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingSecondMapper(private val collector: FlowCollector<Boolean>) :
    FlowCollector<State<Any>> {
    override suspend fun emit(value: State<Any>) {
        collector.emit(value.isLoading())
    }
}
