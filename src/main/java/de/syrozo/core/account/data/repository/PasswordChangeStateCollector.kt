/*
 * Forwards each upstream value as State.idle; the value must be Unit, or the cast throws.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

class PasswordChangeStateCollector<T>(private val collector: FlowCollector<State<Unit>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(State.idle(value as Unit))
}
