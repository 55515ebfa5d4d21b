/*
 * Wraps an upstream flow so that each collection passes its emissions through IdleStateCollector,
 * and downstream collectors see only idle states.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out all emissions which are not idle.
 */
class IdleStateFlow(
    private val upstream: Flow<State<UserInformation>>
) : Flow<State<UserInformation>> {

    /**
     * Nothing runs until collect is called, and each call subscribes to upstream again with a
     * fresh filter.
     */
    override suspend fun collect(collector: FlowCollector<State<UserInformation>>) {
        upstream.collect(IdleStateCollector(collector))
    }

}
