/*
 * Picks parkedIcon only for Parkable types when parked, and rideIcon in every other case.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.data.entity.Icon

fun VehicleType.selectIcon(parked: Boolean): Icon {
    return if (this is VehicleType.Parkable) {
        if (parked) {
            parkedIcon
        } else {
            rideIcon
        }
    } else {
        return rideIcon
    }
}
