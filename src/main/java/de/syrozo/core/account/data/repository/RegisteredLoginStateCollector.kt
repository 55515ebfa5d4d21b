/*
 * Wraps a collector so that only values equal to REGISTERED reach it.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

class RegisteredLoginStateCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for values that are not a LoginState.
        if ((value as LoginState) == LoginState.REGISTERED) {
            collector.emit(value)
        }
    }
}
