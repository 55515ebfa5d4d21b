/*
 * Checks user information for one payment type. Each collect routes upstream values through a
 * ValidUserInformationCollector bound to that type, giving one State out for each value in.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ValidUserInformationFlow(private val upstream: Flow<Any?>, private val
    type: PaymentType) : Flow<State<PaymentType>> {
  override suspend fun collect(collector: FlowCollector<State<PaymentType>>) {
    upstream.collect(ValidUserInformationCollector(collector, type))
  }
}
