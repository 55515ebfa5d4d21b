/*
 * Wraps a flow of State values and passes its collectors only the State.Idle emissions.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IdleStateFilterFlow<T>(
    private val upstream: Flow<State<T>>,
) : Flow<State.Idle<T>> {
    /**
     * Each collect call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<State.Idle<T>>) {
        upstream.collect(IdleStateFilteringCollector<T>(collector))
    }
}
