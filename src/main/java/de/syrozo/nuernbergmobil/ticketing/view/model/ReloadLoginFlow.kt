package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [LoginState] if it has the value [LoginState.REGISTERED].
 */
class ReloadLoginFlow(
    private val upstream: Flow<LoginState>
) : Flow<LoginState> {

    /**
     * Same filter as RegisteredLoginFlow: only REGISTERED reaches the collector; upstream is
     * collected per collector.
     */
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(ReloadLoginCollector(collector))
    }

}
