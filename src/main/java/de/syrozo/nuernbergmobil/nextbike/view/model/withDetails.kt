/*
 * Returns a copy of the info state with its map object details replaced; passing null clears them.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.map.data.entity.MapObjectDetails
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState

internal fun NextBikeVehicleInfoUiState.withDetails(details: MapObjectDetails?) =
    copy(mapObjectDetails = details)
