/*
 * For each upstream value, reloads the repository's registered payment providers and only then
 * emits Result.success, so collectors see success after the reload call returns.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Result
import kotlin.Unit

class DeletePaymentProviderMappingCollector<T>(
    private val collector: FlowCollector<Result<Unit>>,
    private val repository : PaymentProviderRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as Unit
        repository.reloadRegisteredPaymentProviders()
        collector.emit(Result.success(response))
    }
}
