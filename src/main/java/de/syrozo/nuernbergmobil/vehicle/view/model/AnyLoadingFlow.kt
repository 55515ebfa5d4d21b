@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.syrozo.nuernbergmobil.vehicle.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Emits true while any of the combined flows reports loading.
internal class AnyLoadingFlow(private val flows: Array<out Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // As with combine, nothing is emitted until every flow has emitted once; afterwards each
        // change re-emits.
        combineInternal(
            collector,
            flows,
            CombineArrayFactory(flows)
        ) { bs ->
            emitAnyTrue(bs)
        }
    }
}
