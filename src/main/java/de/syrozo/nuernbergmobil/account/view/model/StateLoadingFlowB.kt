/*
 * Maps each State emitted by source to its isLoading() result, emitting one Boolean per upstream
 * value, in order.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateLoadingFlowB(private val source:Flow<State<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it.isLoading())
        }
    }
}
