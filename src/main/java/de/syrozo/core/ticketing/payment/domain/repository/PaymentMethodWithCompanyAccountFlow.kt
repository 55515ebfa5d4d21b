/*
 * Wraps an HTTP response flow so that collecting it yields provider-list states. Each response
 * passes through a PaymentMethodWithCompanyAccountCollector built with the same registered state.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodWithCompanyAccountFlow(
    private val flow: Flow<HttpResponse>,
    private val registeredPaymentMethodState: State<*>,
) : Flow<State<List<PaymentProvider>>> {
    override suspend fun collect(collector: FlowCollector<State<List<PaymentProvider>>>) {

        // Each collect call builds a fresh wrapper and collects the upstream flow again.
        flow.collect(
            collector = PaymentMethodWithCompanyAccountCollector(
                collector = collector,
                registeredPaymentMethodState = registeredPaymentMethodState,
            ),
        )
    }
}
