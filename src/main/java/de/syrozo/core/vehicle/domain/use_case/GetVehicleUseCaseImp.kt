/*
 * Hands the vehicle lookup directly to the rental repository's getVehicleByCode with no mapping,
 * filtering or error handling, so that repository's emissions and failures reach callers
 * unchanged.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVehicleUseCaseImp @Inject constructor(
    private val rentalRepository: RentalRepository
) : GetVehicleUseCase {
    override operator fun invoke(
        vehicleProvider: VehicleProvider,
        vehicleCode: String
    ): Flow<Vehicle> {
        return rentalRepository.getVehicleByCode(vehicleProvider, vehicleCode)
    }
}
