package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [LoginState] if it has the value [LoginState.REGISTERED].
 */
class RegisteredLoginFlow(
    private val upstream: Flow<LoginState>
) : Flow<LoginState> {

    /**
     * Every collection starts a new collection of upstream, wrapped in its own filter.
     */
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(RegisteredLoginCollector(collector))
    }

}
