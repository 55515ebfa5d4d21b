/*
 * Wraps an intent flow so that collecting it yields only MapAction intents, by running the source
 * through MapActionFilterCollector.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapActionFilterFlow(
    private val source: Flow<MultiModalIntent>,
) : Flow<MultiModalIntent> {

    override suspend fun collect(collector: FlowCollector<MultiModalIntent>) {
        source.collect(MapActionFilterCollector(collector))
    }
}
