/*
 * Merges the registered providers held in a prior idle state with a provider decoded from each
 * HTTP response. The combined list is emitted downstream as a new idle state.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.webservice.util.genericJson
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodWithCompanyAccountCollector(
    private val collector: FlowCollector<State<List<PaymentProvider>>>,
    private val registeredPaymentMethodState: State<*>,
) : FlowCollector<HttpResponse> {
    override suspend fun emit(value: HttpResponse) {
        val webProviders = mutableListOf<PaymentProvider>()
        // The state must be State.Idle, or the cast throws; null data simply leaves the list
        // empty.
        val webList = registeredPaymentMethodState as State.Idle<List<PaymentProvider>>
        webList.data?.let { list ->
            webProviders.addAll(list)
        }
        // A 204 No Content response adds nothing. A body that fails to read or decode is dropped
        // silently, so the registered list is still emitted.
        if (value.status.value != HttpStatusCode.NoContent.value) {
            try {
                val bytes = value.readBytes()
                val json = bytes.toString(Charsets.UTF_8)
                webProviders.add(
                    genericJson.decodeFromString(
                        PaymentProvider.serializer(),
                        json,
                    ),
                )
            } catch (_: Exception) {}
        }
        collector.emit(State.Companion.idle<List<PaymentProvider>>(webProviders.toList()))
    }
}
