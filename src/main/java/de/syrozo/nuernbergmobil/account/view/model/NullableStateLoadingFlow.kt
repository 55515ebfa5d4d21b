/*
 * Maps each nullable State emitted by source to one Boolean loading flag, in order.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NullableStateLoadingFlow(private val source: Flow<State<*>?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Null states emit false, never null.
            collector.emit(it?.isLoading() == true)
        }
    }
}
