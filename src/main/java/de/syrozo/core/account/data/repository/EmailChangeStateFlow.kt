/*
 * Lazily maps a Unit flow to State: each collect runs the upstream through
 * EmailChangeStateCollector, yielding one State.idle per emission.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailChangeStateFlow(private val upstream: Flow<Unit>) : Flow<State<Unit>> {
    override suspend fun collect(collector: FlowCollector<State<Unit>>) {
        upstream.collect(EmailChangeStateCollector(collector))
    }
}
