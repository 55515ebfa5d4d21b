/*
 * Sits between an upstream login-state flow and a downstream collector, so downstream sees the
 * same sequence in the same order, minus REGISTERED.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

// Passes on every login state except REGISTERED.
class LoginStateFilterCollector<T>(private val collector: FlowCollector<LoginState>) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        when(value){
            LoginState.REGISTERED -> { }
            else -> collector.emit(value)
        }
    }
}
