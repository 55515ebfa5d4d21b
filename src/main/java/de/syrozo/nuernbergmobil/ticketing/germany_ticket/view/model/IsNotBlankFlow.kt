/*
 * Turns a string flow into a Boolean flow by collecting the source through an IsNotBlankCollector,
 * one output per input.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsNotBlankFlow(private val source: Flow<String>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until collect is called, and each call collects source anew.
        source.collect(IsNotBlankCollector(collector))
    }
}
