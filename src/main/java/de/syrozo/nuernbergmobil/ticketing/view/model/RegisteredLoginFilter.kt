/*
 * Wraps an upstream login-state flow so that collecting it yields only REGISTERED states, filtered
 * through RegisteredLoginCollector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RegisteredLoginFilter(private val upstream: Flow<LoginState>) :
    Flow<LoginState> {

    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(RegisteredLoginCollector(collector))
    }
}
