/*
 * Forwards every State<Unit> emitted by the collected flow to renderState, unchanged and in
 * arrival order.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelLogoutCollector(
    private val renderState: (State<Unit>) -> Unit
) : FlowCollector<State<Unit>> {

    override suspend fun emit(value: State<Unit>) {
        renderState(value)
    }
}
