/*
 * Defines the closed set of vehicle kinds as singleton objects, each with a string id and drawable
 * icons for the ride and locked states. Kinds that also implement Parkable add a parked icon, and
 * selectIcon checks for it at runtime. E_SCOOTER is the only kind without one. VehicleTypeResponse
 * reads and writes this type through VehicleTypeSerializer.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.data.entity.Icon
import kotlinx.serialization.Serializable

@Serializable
sealed interface VehicleType {
    val id: String
    val rideIcon: Icon
    val lockedIcon: Icon
    /**
     * Sealed, so a kind gets a parked icon from selectIcon only if it implements this interface
     * here.
     */
    sealed interface Parkable {
        val parkedIcon: Icon
    }
    object E_SCOOTER: VehicleType {
        override val id = "E_SCOOTER"
        override val rideIcon = Icon(de.torvero.common.R.drawable.ic_current_scooter)
        override val lockedIcon = Icon(de.torvero.common.R.drawable.ic_escooter_locked)
    }
    object BIKE: VehicleType, Parkable {
        override val id = "BIKE"
        override val rideIcon = Icon(de.torvero.common.R.drawable.ic_vag_bike_ride)
        override val lockedIcon = Icon(de.torvero.common.R.drawable.ic_bike_locked)
        override val parkedIcon = Icon(de.torvero.common.R.drawable.ic_vag_bike_parked)
    }
    object CARGO_BIKE: VehicleType, Parkable {
        override val id = "CARGO_BIKE"
        override val rideIcon = Icon(de.torvero.common.R.drawable.ic_cargo_bike_ride)
        override val lockedIcon = Icon(de.torvero.common.R.drawable.ic_cargo_bike_locked)
        override val parkedIcon = Icon(de.torvero.common.R.drawable.ic_cargo_bike_parked)
    }
    object E_CARGO_BIKE: VehicleType, Parkable {
        override val id = "E_CARGO_BIKE"
        override val rideIcon = Icon(de.torvero.common.R.drawable.ic_e_cargo_bike_ride)
        /**
         * Shares its locked drawable with CARGO_BIKE.
         */
        override val lockedIcon = Icon(de.torvero.common.R.drawable.ic_cargo_bike_locked)
        override val parkedIcon = Icon(de.torvero.common.R.drawable.ic_e_cargo_bike_parked)
    }
    object UNKNOWN: VehicleType, Parkable {
        override val id = ""
        /**
         * UNKNOWN reuses the BIKE drawables for all three icons.
         */
        override val rideIcon = Icon(de.torvero.common.R.drawable.ic_vag_bike_ride)
        override val lockedIcon = Icon(de.torvero.common.R.drawable.ic_bike_locked)
        override val parkedIcon = Icon(de.torvero.common.R.drawable.ic_vag_bike_parked)
    }
}
