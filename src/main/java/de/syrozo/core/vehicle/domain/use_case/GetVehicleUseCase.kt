/*
 * Contract for streaming one vehicle, looked up by its code within a given vehicle provider.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlinx.coroutines.flow.Flow

interface GetVehicleUseCase {
    operator fun invoke(
        vehicleProvider: VehicleProvider,
        vehicleCode: String
    ): Flow<Vehicle>
}
