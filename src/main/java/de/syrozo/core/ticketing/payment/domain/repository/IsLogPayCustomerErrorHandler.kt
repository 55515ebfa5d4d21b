/*
 * Emits a failure of the customer check as an error State, wrapping the throwable in
 * LoadingPaymentException first.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.common.error.LoadingPaymentException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<State<Boolean>>.handleIsLogPayCustomerError(e: Throwable) {
    emit(State.error(LoadingPaymentException(e)))
}
