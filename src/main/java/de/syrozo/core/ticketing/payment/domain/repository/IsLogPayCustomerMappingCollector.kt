/*
 * Reads the customer field of each GetPaymentResponse and emits it as an idle State, so downstream
 * sees only that Boolean, not the response.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.GetPaymentResponse

import kotlinx.coroutines.flow.FlowCollector

class IsLogPayCustomerMappingCollector<T>(private val collector: FlowCollector<State<Boolean>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as GetPaymentResponse
        collector.emit(State.idle(response.customer))
    }
}
