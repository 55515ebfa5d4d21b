/*
 * Maps each State emitted by source to its loading flag, one Boolean per value.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateLoadingFlow(private val source: Flow<State<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to source anew.
        source.collect {
            collector.emit(it.isLoading())
        }
    }
}
