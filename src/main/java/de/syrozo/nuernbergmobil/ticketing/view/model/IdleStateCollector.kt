/*
 * Forwards to the wrapped collector only the states whose isIdle() is true; all other states are
 * dropped without emitting.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateCollector<T>(private val collector: FlowCollector<State<T>>) :
  FlowCollector<State<T>> {
  override suspend fun emit(value: State<T>) {
    if (value.isIdle()) collector.emit(value)
  }
}
