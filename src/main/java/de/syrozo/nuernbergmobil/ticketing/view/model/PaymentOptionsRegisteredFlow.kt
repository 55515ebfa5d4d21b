/*
 * Narrows a login-state flow to REGISTERED values by collecting upstream through
 * PaymentOptionsRegisteredCollector, and it subscribes again on each collection.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentOptionsRegisteredFlow(private val upstream: Flow<LoginState>) :
  Flow<LoginState> {

  override suspend fun collect(collector: FlowCollector<LoginState>) {
    upstream.collect(PaymentOptionsRegisteredCollector(collector))
  }
}
