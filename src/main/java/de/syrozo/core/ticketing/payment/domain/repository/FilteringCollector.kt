package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Values must be LoginState; any other type throws ClassCastException at the cast.
 */
class FilteringCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every login state except REGISTERED is passed on downstream.
        if ((value as LoginState) != LoginState.REGISTERED) {
            collector.emit(value)
        }
    }
}
