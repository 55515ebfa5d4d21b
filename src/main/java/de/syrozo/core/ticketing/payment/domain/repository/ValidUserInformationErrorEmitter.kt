/*
 * Invoked as a function, emits a single error State carrying the given throwable to a payment-type
 * state collector.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType

import kotlinx.coroutines.flow.FlowCollector

internal class ValidUserInformationErrorEmitter() {
  public suspend operator fun invoke(collector: FlowCollector<State<PaymentType>>, e: Throwable) {
    collector.emit(State.error(e))
  }
}
