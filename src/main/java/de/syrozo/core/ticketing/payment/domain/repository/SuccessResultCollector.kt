/*
 * Adapts a Result collector to accept plain provider lists, wrapping each list in Result.success
 * before passing it on.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

class SuccessResultCollector(
    private val collector: FlowCollector<Result<List<PaymentProvider>>>,
) : FlowCollector<List<PaymentProvider>> {
    override suspend fun emit(value: List<PaymentProvider>) {
        collector.emit(Result.success(value))
    }
}
