/*
 * Wraps a route flow so that each collect runs the source through ConfigFlowFilterCollector, which
 * drops routes lacking an origin or destination.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlowFilter(
    private val source: Flow<SectionedRoute>,
) : Flow<SectionedRoute> {

    override suspend fun collect(collector: FlowCollector<SectionedRoute>) {
        source.collect(ConfigFlowFilterCollector(collector))
    }
}
