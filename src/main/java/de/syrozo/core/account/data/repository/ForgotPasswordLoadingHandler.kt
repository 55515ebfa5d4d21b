/*
 * Marks the forgot-password flow as in progress by emitting a loading State.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

internal object ForgotPasswordLoadingHandler {
    suspend fun handle(collector: FlowCollector<State<Unit>>) {
        collector.emit(State.loading())
    }
}
