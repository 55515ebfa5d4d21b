/*
 * Suspending use case that asks the injected vehicle repository to reload its aggregation and
 * returns nothing to the caller.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.repository.VehicleRepository
import javax.inject.Inject

class RefreshAggregationsUseCaseImp @Inject constructor(
    private val vehicleRepository: VehicleRepository
): RefreshAggregationsUseCase {
    override suspend fun invoke() {
        vehicleRepository.reloadAggregation()
    }
}
