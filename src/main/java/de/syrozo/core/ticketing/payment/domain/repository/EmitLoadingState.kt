package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state.
 *
 */
internal suspend fun FlowCollector<State<List<PaymentProvider>>>.emitLoadingState() =
    emit(State.loading())
