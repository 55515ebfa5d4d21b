/*
 * Wraps an upstream flow of user-information states so that collecting it yields only idle states,
 * filtered through a fresh IdleStateCollector per collection.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IdleStateFilter(private val upstream: Flow<State<UserInformation>>) :
    Flow<State<UserInformation>> {

    override suspend fun collect(
        collector: FlowCollector<State<UserInformation>>
    ) {
        // Collection runs upstream inside the caller's coroutine, so every collector gets its own
        // upstream pass.
        upstream.collect(IdleStateCollector(collector))
    }
}
