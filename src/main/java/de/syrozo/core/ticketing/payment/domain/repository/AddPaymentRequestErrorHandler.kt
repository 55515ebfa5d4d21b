/*
 * Emits a failure from the add-payment request downstream as an error State, so collectors receive
 * failures as values rather than exceptions.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.AddPaymentResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<State<AddPaymentResponse>>.handleAddPaymentRequestError(e: Throwable) {
    emit(State.error(e))
}
