/*
 * Contract for returning a rented vehicle by its rental id as a flow.
 */
package de.syrozo.core.vehicle.domain.use_case

import kotlinx.coroutines.flow.Flow

interface ReturnVehicleUseCase {
    operator fun invoke(rentalId: String):Flow<Unit>
}
