package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * flow for the combined loading state of the personal data flows
 */
class CombinedLoadingFlow(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // loading as soon as any of the combined flows is loading
        combine(*flows) {
            // combine emits only after every flow has emitted once, then re-evaluates on each
            // change; for example [false, true, false] gives true.
            it.find { isLoading ->
                isLoading == true
            } ?: false
        }.collect(collector)
    }
}
