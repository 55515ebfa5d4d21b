/*
 * A login state flow that delivers only REGISTERED states. Each collect call collects the source
 * through RegisteredLoginStateCollector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisteredLoginStateFlow(
    private val source: Flow<LoginState>
) : Flow<LoginState> {
    override suspend fun collect(collector: FlowCollector<LoginState>) =
        source.collect(RegisteredLoginStateCollector(collector))
}
