/*
 * Turns each upstream value into an idle Unit State for the forgot-password downstream.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

public class ForgotPasswordMapCollector<T>(
    private val downstream: FlowCollector<State<Unit>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The payload is discarded.
        downstream.emit(State.idle(Unit))
    }
}
