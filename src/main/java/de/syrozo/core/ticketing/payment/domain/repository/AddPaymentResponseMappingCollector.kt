/*
 * Wraps each upstream value in an idle State and passes it to the wrapped collector; the cast
 * assumes every value is an AddPaymentResponse.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.AddPaymentResponse

import kotlinx.coroutines.flow.FlowCollector

class AddPaymentResponseMappingCollector<T>(private val collector: FlowCollector<State<AddPaymentResponse>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as AddPaymentResponse
        collector.emit(State.idle(response))
    }
}
