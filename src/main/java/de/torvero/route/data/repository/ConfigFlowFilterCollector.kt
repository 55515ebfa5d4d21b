package de.torvero.route.data.repository

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only routes that have both an origin and a destination.
 */
internal class ConfigFlowFilterCollector(
    private val downstream: FlowCollector<SectionedRoute>,
) : FlowCollector<SectionedRoute> {

    override suspend fun emit(value: SectionedRoute) {
        // Routes missing either end are dropped silently rather than passed on, so downstream
        // never sees them.
        if (value.origin != null && value.destination != null) {
            downstream.emit(value)
        }
    }
}
