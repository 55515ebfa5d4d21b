/*
 * Returns a copy of the info state whose map object becomes the given marker; null is not
 * accepted.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.map.data.entity.MapObject
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState

internal fun NextBikeVehicleInfoUiState.withMarker(marker: MapObject.Marker) = copy(mapObject = marker)
