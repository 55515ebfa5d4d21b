/*
 * Unwraps each State into its Boolean data for the downstream collector, and emits false whenever
 * data is null.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

class SecondStateDataMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<State<Boolean>> {
	override suspend fun emit(value: State<Boolean>) = downstream.emit(value.data ?: false)
}
