/*
 * Reports a forgot-password failure by emitting an error State built from the caught throwable.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

internal object ForgotPasswordErrorHandler {

    suspend fun handle(collector: FlowCollector<State<Unit>>, e: Throwable) {
        collector.emit(State.error(e))
    }
}
