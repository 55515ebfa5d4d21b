/*
 * Copies price, rental and reservation data from an aggregation into the info state; a null
 * aggregation clears them.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Aggregation
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState

internal fun NextBikeVehicleInfoUiState.withAggregation(aggregation: Aggregation?) =
    copy(
        priceInfo = aggregation?.priceInfos,
        hasRentals = aggregation?.currentRentals?.isNotEmpty() ?: false,
        reservation = aggregation?.currentReservations?.firstOrNull()
    )
