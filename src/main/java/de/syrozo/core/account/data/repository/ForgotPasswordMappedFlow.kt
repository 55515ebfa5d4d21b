/*
 * Exposes a source flow as idle Unit States, one per source item.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ForgotPasswordMappedFlow(
    private val source: Flow<Any>
) : Flow<State<Unit>> {
    override suspend fun collect(collector: FlowCollector<State<Unit>>) {
        // Source exceptions propagate unchanged to the collecting caller.
        source.collect(ForgotPasswordMapCollector(collector))
    }

}
