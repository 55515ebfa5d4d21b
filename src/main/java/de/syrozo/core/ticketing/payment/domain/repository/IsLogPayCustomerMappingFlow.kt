/*
 * Maps a flow of GetPaymentResponse to a State of Boolean flow; collecting it collects upstream
 * through IsLogPayCustomerMappingCollector, which keeps only the customer field.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.GetPaymentResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLogPayCustomerMappingFlow(private val upstream: Flow<GetPaymentResponse>) : Flow<State<Boolean>> {
    override suspend fun collect(collector: FlowCollector<State<Boolean>>) {
        upstream.collect(IsLogPayCustomerMappingCollector(collector))
    }
}
