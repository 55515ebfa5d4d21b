/*
 * Forwards every Result it receives to the repository's registeredPaymentProviders, so collecting
 * a flow into it publishes each loading outcome there.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

class RegisteredPaymentProvidersCollector(
    private val repository: PaymentProviderRepositoryImpl,
) : FlowCollector<Result<List<PaymentProvider>>> {
    override suspend fun emit(value: Result<List<PaymentProvider>>) {
        repository.registeredPaymentProviders.emit(value)
    }
}
