package de.syrozo.core.ticketing.payment.domain.repository

import de.syrozo.core.ticketing.payment.domain.entity.GetPaymentResponse
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each loaded response to a successful result; a missing response (logged out) is an empty list.
 */
public class ReloadRegisteredProvidersCollector(
  private val collector: FlowCollector<Result<List<PaymentProvider>>>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    collector.emit(Result.success((value as GetPaymentResponse?)?.paymentMethods ?: emptyList()))
  }
}
