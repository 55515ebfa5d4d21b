/*
 * Turns a flow of State<Boolean> into plain Booleans by collecting upstream through
 * SecondStateDataMapCollector, where null data becomes false.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondStateDataMapFlow(private val upstream: Flow<State<Boolean>>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(SecondStateDataMapCollector(collector))
}
