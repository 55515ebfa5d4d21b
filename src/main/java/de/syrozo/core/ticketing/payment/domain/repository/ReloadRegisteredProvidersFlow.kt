/*
 * Turns an untyped upstream flow into a flow of payment-provider-list results. Each collect wraps
 * the downstream collector and collects the upstream through that wrapper.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReloadRegisteredProvidersFlow(private val upstream: Flow<Any?>) : Flow<Result<List<PaymentProvider>>> {
  override suspend fun collect(collector: FlowCollector<Result<List<PaymentProvider>>>) {
    upstream.collect(ReloadRegisteredProvidersCollector(collector))
  }
}
