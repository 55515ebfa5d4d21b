package de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.syrozo.core.pdk.domain.entity.Pdk

/**
 * Supplies sample parking entries for previews without loading real data.
 */
class PdkPreviewParameterProvider : PreviewParameterProvider<Pdk> {
    companion object {
        /**
         * Kept in the companion so other previews can reuse the list without an instance. It
         * covers all four occupancy states, both parking types and both favourite values. The last
         * entry has a null nationalLocationNumber so layouts can be checked without it.
         */
        val pdkPreviewData = sequenceOf(
            Pdk(
                id = 1,
                nationalLocationNumber = "123",
                name = "Low Name",
                parkingType = Pdk.ParkingType.ParkAndRide,
                occupancyState = Pdk.OccupancyState.Low,
                isFavourite = true,
                address = "456"
            ),
            Pdk(
                id = 2,
                nationalLocationNumber = "789",
                name = "Medium Name",
                parkingType = Pdk.ParkingType.ParkAndRide,
                occupancyState = Pdk.OccupancyState.Medium,
                isFavourite = false,
                address = "456"
            ),
            Pdk(
                id = 3,
                nationalLocationNumber = "789",
                name = "High Name",
                parkingType = Pdk.ParkingType.ParkingSpace,
                occupancyState = Pdk.OccupancyState.High,
                isFavourite = true,
                address = "012"
            ),
            Pdk(
                id = 4,
                nationalLocationNumber = "345",
                name = "None Name",
                parkingType = Pdk.ParkingType.ParkingSpace,
                occupancyState = Pdk.OccupancyState.None,
                isFavourite = false,
                address = "678"
            ),
            Pdk(
                id = 4,
                nationalLocationNumber = null,
                name = "None Name",
                parkingType = Pdk.ParkingType.ParkingSpace,
                occupancyState = Pdk.OccupancyState.None,
                isFavourite = false,
                address = "678"
            )
        )
    }

    /**
     * Each entry yields its own preview rendering, five in total.
     */
    override val values: Sequence<Pdk> = pdkPreviewData
}
