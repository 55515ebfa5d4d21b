/*
 * Resolves ids from an aggregation, preferring its first current reservation over the marker: the
 * reservation's placeId, else the marker's referenceId, is stored in _mapObjectId, and its
 * mapObjectId, else the marker id, goes to checkMapObjectDetails.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.vehicle.data.entity.Aggregation

internal class MapObjectIdResolver(private val viewModel: NextBikeVehicleInfoSheetViewModel) {
    /**
     * A null aggregation does nothing and yields null, even when a marker is given.
     */
    suspend operator fun invoke(marker: MapObject.Marker?, aggregation: Aggregation?) =
        aggregation?.let {
            val mapObjectId = aggregation.currentReservations.firstOrNull()?.mapObjectId ?: marker?.id
            val placeId = aggregation.currentReservations.firstOrNull()?.placeId ?: marker?.referenceId
            placeId?.let { viewModel._mapObjectId.value = it }
            mapObjectId?.let { viewModel.checkMapObjectDetails(it) }
        }
}
