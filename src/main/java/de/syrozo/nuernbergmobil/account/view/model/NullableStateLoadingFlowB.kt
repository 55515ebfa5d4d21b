/*
 * Maps each nullable State emitted by source to one Boolean loading flag, preserving upstream
 * order.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullableStateLoadingFlowB(private val source:Flow<State<*>?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // A null state yields false.
            collector.emit(it?.isLoading() == true)
        }
    }
}
