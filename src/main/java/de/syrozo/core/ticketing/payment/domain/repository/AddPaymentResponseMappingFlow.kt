/*
 * Maps a flow of AddPaymentResponse to a flow of State: collecting it collects upstream through
 * AddPaymentResponseMappingCollector, so each response becomes one idle State.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.AddPaymentResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddPaymentResponseMappingFlow(private val upstream: Flow<AddPaymentResponse>) : Flow<State<AddPaymentResponse>> {
    override suspend fun collect(collector: FlowCollector<State<AddPaymentResponse>>) {
        upstream.collect(AddPaymentResponseMappingCollector(collector))
    }
}
