/*
 * Narrows an aggregation to one vehicle provider by filtering its current rentals and reservations
 * into a copy; with a null provider the same instance is returned unchanged.
 */
package de.syrozo.core.vehicle.domain.use_case.util

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider

fun Aggregation.filterWithVehicleProvider(provider: VehicleProvider? = null): Aggregation {
    if (provider != null) {
        // Rentals are matched through their vehicle's provider, while reservations carry the
        // provider directly.
        val rentals = currentRentals.filter { rental -> rental.vehicle.provider == provider }
        val reservations =
            currentReservations.filter { reservation -> reservation.vehicleProvider == provider }
        return copy(currentRentals = rentals, currentReservations = reservations)
    }
    return this
}
