/*
 * Wraps a details flow as a flow of marker types. Each collect call starts a new upstream
 * collection through a fresh DetailsTypeCollector.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.map.data.entity.MapObjectDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DetailsTypeFlow(
    private val upstream: Flow<MapObjectDetails?>
) : Flow<MarkerType?> {
    override suspend fun collect(collector: FlowCollector<MarkerType?>) {
        upstream.collect(DetailsTypeCollector(collector))
    }
}
