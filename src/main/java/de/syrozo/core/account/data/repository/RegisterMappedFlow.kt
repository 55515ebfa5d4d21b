/*
 * Exposes a source flow as a registration result flow: each source item becomes an idle Unit
 * State.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RegisterMappedFlow(
    private val source: Flow<Any>
) : Flow<State<Unit>> {
    override suspend fun collect(collector: FlowCollector<State<Unit>>) {
        source.collect(RegisterMapCollector(collector))
    }

}
