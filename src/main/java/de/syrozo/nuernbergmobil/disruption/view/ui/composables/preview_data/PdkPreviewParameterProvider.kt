/*
 * Gives Compose previews a fixed list of parking entries, one rendered preview per element. The
 * list sits in the companion object and values hands back that same sequence, so previews using
 * this provider and code reading pdkPreviewData directly receive identical entries.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.syrozo.core.pdk.domain.entity.Pdk

/**
 * The Pdk type argument means this provider only fits preview functions whose parameter is a Pdk.
 */
class PdkPreviewParameterProvider : PreviewParameterProvider<Pdk> {
    companion object {
        /**
         * Kept in the companion so other previews can reuse the list without an instance. It
         * covers all four occupancy states, both parking types and both favourite values. The last
         * entry repeats the fourth one.
         */
        val pdkPreviewData = sequenceOf(
            Pdk(
                parkingSpaceId = 1,
                name = "Low Name",
                parkingType = Pdk.ParkingType.ParkAndRide,
                occupancyState = Pdk.OccupancyState.Low,
                isFavourite = true,
            ),
            Pdk(
                parkingSpaceId = 2,
                name = "Medium Name",
                parkingType = Pdk.ParkingType.ParkAndRide,
                occupancyState = Pdk.OccupancyState.Medium,
                isFavourite = false,
            ),
            Pdk(
                parkingSpaceId = 3,
                name = "High Name",
                parkingType = Pdk.ParkingType.ParkingSpace,
                occupancyState = Pdk.OccupancyState.High,
                isFavourite = true,
            ),
            Pdk(
                parkingSpaceId = 4,
                name = "None Name",
                parkingType = Pdk.ParkingType.ParkingSpace,
                occupancyState = Pdk.OccupancyState.None,
                isFavourite = false,
            ),
            Pdk(
                parkingSpaceId = 4,
                name = "None Name",
                parkingType = Pdk.ParkingType.ParkingSpace,
                occupancyState = Pdk.OccupancyState.None,
                isFavourite = false,
            )
        )
    }

    /**
     * sequenceOf wraps fixed elements, so every time the tooling iterates values it gets the same
     * five Pdk objects in the same order, and parkingSpaceId 4 appears twice.
     */
    override val values: Sequence<Pdk> = pdkPreviewData
}
