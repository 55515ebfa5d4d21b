/*
 * Maps the Unit flow of a delete call to a Result flow; collecting it runs upstream through
 * DeletePaymentProviderMappingCollector, which reloads providers before each success.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.Result
import kotlin.Unit

class DeletePaymentProviderMappingFlow(
    private val upstream: Flow<Unit>,
    private val repository : PaymentProviderRepositoryImpl
) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        upstream.collect(DeletePaymentProviderMappingCollector(collector, repository))
    }
}
