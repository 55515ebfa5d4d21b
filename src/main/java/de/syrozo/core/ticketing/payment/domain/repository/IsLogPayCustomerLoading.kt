/*
 * Sends one loading state to a collector of Boolean state values.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<State<Boolean>>.emitLoading() {
    emit(State.loading())
}
