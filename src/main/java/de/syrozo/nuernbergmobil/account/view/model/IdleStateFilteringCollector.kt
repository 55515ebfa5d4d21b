/*
 * Forwards each emitted State to the wrapped collector only when it is State.Idle, dropping every
 * other state.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateFilteringCollector<T>(
    private val collector: FlowCollector<State.Idle<T>>,
) : FlowCollector<State<T>> {
    override suspend fun emit(value: State<T>) {
        if (value is State.Idle) {
            this.collector.emit(value)
        }
    }
}
