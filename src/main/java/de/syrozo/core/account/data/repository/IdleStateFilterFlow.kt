/*
 * Each collect wraps the caller's collector in a new IdleStateFilterCollector and collects
 * upstream through it, so only idle states pass.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleStateFilterFlow(private val upstream: Flow<State<Boolean>>) : Flow<State<Boolean>> {
	override suspend fun collect(collector: FlowCollector<State<Boolean>>) = upstream.collect(IdleStateFilterCollector(collector))
}
