package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect starts a new upstream collection through a fresh
 * IdleStateCollector, which passes only idle states.
 */
class ReloadPersonalizationFilterFlow(private val upstream: Flow<State<UserInformation>>) : Flow<State<UserInformation>> {
    override suspend fun collect(collector: FlowCollector<State<UserInformation>>) {
        upstream.collect(IdleStateCollector(collector))
    }
}
