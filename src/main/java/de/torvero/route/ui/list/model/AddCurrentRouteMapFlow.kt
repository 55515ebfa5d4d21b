/*
 * Wraps a route flow so each emitted route reaches the caller's collector rebuilt with only its
 * origin and destination, via AddCurrentRouteMapCollector.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddCurrentRouteMapFlow(private val source: Flow<SectionedRoute>) : Flow<SectionedRoute> {
    override suspend fun collect(collector: FlowCollector<SectionedRoute>) {
        source.collect(AddCurrentRouteMapCollector(collector))
    }
}
