package de.syrozo.nuernbergmobil.vehicle.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

// Emits true while any of the combined flows reports loading.
internal class AnyLoadingFlow(private val flows: Array<out Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // As with combine, nothing is emitted until every flow has emitted once; afterwards each
        // change re-emits. combineTransform is the public form of the internal combineInternal
        // that this called before, which Kotlin 2 can no longer call from outside the library.
        combineTransform(*flows) { flags ->
            emitAnyTrue(flags)
        }.collect(collector)
    }
}
