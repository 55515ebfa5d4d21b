/*
 * Passes only LoginState.REGISTERED on to the wrapped collector, so every other login state is
 * dropped without emitting.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizationRegisteredCollector(private val collector: FlowCollector<LoginState>) :
  FlowCollector<LoginState> {

  override suspend fun emit(value: LoginState) {
    if (value == LoginState.REGISTERED) collector.emit(value)
  }
}
