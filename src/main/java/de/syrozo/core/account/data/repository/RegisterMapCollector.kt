/*
 * Maps every upstream value of any type to State.idle(Unit) for the registration downstream,
 * discarding the value.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

public class RegisterMapCollector<T>(
    private val downstream: FlowCollector<State<Unit>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(State.idle(Unit))
    }
}
