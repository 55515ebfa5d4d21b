/*
 * Wraps a Boolean collector and maps each incoming string to whether it has any non-whitespace
 * character.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class IsNotBlankCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // For example, "  " gives false and " a" gives true.
        collector.emit(value.isNotBlank())
    }
}
