/*
 * Builds the navigation directions for the five actions that leave the multi-modal dashboard. Each
 * one wraps only an action id, with no arguments passed to the target.
 */
package de.torvero.multi_modal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.torvero.vag.R

/**
 * The private constructor leaves the companion's functions as the only entry point.
 */
class MultiModalDashboardDirections private constructor() {
    companion object {
        fun showStationDashboard(): NavDirections =
            ActionOnlyNavDirections(R.id.show_station_dashboard)

        fun showNextBike(): NavDirections = ActionOnlyNavDirections(R.id.show_next_bike)

        fun showVoi(): NavDirections = ActionOnlyNavDirections(R.id.show_voi)

        fun nextBikeVehicleInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.next_bike_vehicle_info)

        fun voiVehicleInfo(): NavDirections = ActionOnlyNavDirections(R.id.voi_vehicle_info)
    }
}
