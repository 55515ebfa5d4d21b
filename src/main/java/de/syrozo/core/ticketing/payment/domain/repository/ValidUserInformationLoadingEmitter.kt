/*
 * Invoked as a function, emits a single loading State with no payload to a payment-type state
 * collector.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType

import kotlinx.coroutines.flow.FlowCollector

internal class ValidUserInformationLoadingEmitter() {
  public suspend operator fun invoke(collector: FlowCollector<State<PaymentType>>) {
    collector.emit(State.loading())
  }
}
