/*
 * Adapts a flow of Event-wrapped throwables so each one reaches
 * ErrorFlowCollector.handleThrowable.
 */
package de.rendavia.mobility.core.ui

import de.rendavia.mobility.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventCollector(
    private val collector: ErrorFlowCollector,
) : FlowCollector<Event<Throwable>> {
    override suspend fun emit(value: Event<Throwable>) {
        // Events whose once is false are dropped without any handling.
        if (value.once) {
            collector.handleThrowable(value.takeValue())
        }
    }
}
