/*
 * Forwards a State to the wrapped downstream collector only when its isIdle is true, and silently
 * drops all others.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

class IdleStateFilterCollector(private val downstream: FlowCollector<State<Boolean>>) : FlowCollector<State<Boolean>> {
	override suspend fun emit(value: State<Boolean>) {
		if (value.isIdle) downstream.emit(value)
	}
}
