/*
 * Turns an incoming payment-provider state into a flow of states and forwards all of it to the
 * collector. Loading and error inputs are passed on as single states. An idle input triggers a
 * request for payment methods for the given domain and vehicle type, emitting loading first, then
 * the parsed list as idle or the failure as error.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import io.ktor.client.call.body
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

private suspend inline fun FlowCollector<State<List<PaymentProvider>>>.emitPaymentMethods(
    repository: PaymentProviderRepositoryImpl,
    state: State<List<PaymentProvider>>,
    domain: String,
    type: VehicleType,
) {
    emitAll(
        flow = when (state) {
            is State.Loading -> flow {
                emit(State.loading())
            }

            is State.Error -> flow {
                emit(State.error(state.error))
            }

            is State.Idle -> flow {
                // runCatching wraps both the request and the body parsing, so a failure arrives as
                // a failed Result instead of a thrown exception.
                emit(runCatching { repository.api.paymentMethodsBmm(domain, type).body<List<PaymentProvider>>() })
            }.map { result ->
                // Turns the request result into a state; stays loading if neither applies
                var newState: State<List<PaymentProvider>> = State.loading()
                if (result.isSuccess) {
                    newState = State.idle(
                        if (result.isFailure) null else result.getOrNull()
                    )
                } else if (result.isFailure) {
                    result.exceptionOrNull()?.let { e ->
                        newState = State.error(e)
                    }
                }
                newState
            }.catch {
                // Exceptions that escape runCatching, such as those thrown in the mapping step,
                // are wrapped in LoadingPaymentException.
                emit(State.error(LoadingPaymentException(it)))
            }.onStart {
                // Runs before the request, so collectors see loading ahead of the result.
                emit(State.loading())
            }
        }
    )
}
