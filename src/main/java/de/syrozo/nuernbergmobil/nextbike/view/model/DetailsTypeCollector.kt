/*
 * Maps each incoming details value to its marker type and forwards it downstream, passing null
 * when the details are null.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.map.data.entity.MapObjectDetails
import kotlinx.coroutines.flow.FlowCollector

class DetailsTypeCollector(
    private val collector: FlowCollector<MarkerType?>
) : FlowCollector<MapObjectDetails?> {
    override suspend fun emit(value: MapObjectDetails?) {
        collector.emit(value?.markerType)
    }
}
