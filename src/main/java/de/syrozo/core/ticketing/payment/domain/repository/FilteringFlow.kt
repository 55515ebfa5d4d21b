/*
 * Wraps a LoginState flow so that collecting it passes upstream through FilteringCollector, which
 * drops REGISTERED and forwards every other state.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val upstream: Flow<LoginState>) : Flow<LoginState> {
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(FilteringCollector(collector))
    }
}
