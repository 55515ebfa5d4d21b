/*
 * Gives each map layer a pair of string resource ids, title first and description second, for
 * explaining the layer to the user. Because the when is used as an expression with no else branch,
 * it must cover every layer value.
 */
package de.torvero.map.core.ui.util

import de.torvero.map.core.R
import de.torvero.map.core.model.MapLayer

fun MapLayer.information() = when (this) {
    MapLayer.VoiNoRiding -> R.string.no_riding_title to R.string.no_riding_description
    MapLayer.VoiSlowZone -> R.string.slow_zone_title to R.string.slow_zone_description
    MapLayer.VoiNoParking -> R.string.no_parking_title to R.string.no_parking_description
    MapLayer.VoiIncentive -> R.string.incentive_title to R.string.incentive_description
    MapLayer.VoiParkingSpot -> R.string.voi_parking_place_title to R.string.voi_parking_place_desc
    // Both no-parking variants share one title and differ only in their description.
    MapLayer.VagRadBikeNoParking -> R.string.vag_rad_no_parking_title to R.string.vag_rad_bike_no_parking_description
    MapLayer.VagRadCargoNoParking -> R.string.vag_rad_no_parking_title to R.string.vag_rad_cargo_no_parking_description
}
