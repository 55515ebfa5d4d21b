/*
 * Turns the repository's rental-history stream for one vehicle provider into a stream of ended
 * rentals only.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRentalHistoryUseCaseImp @Inject constructor(
    private val rentalRepository: RentalRepository
) : GetRentalHistoryUseCase {
    override fun invoke(vehicleProvider: VehicleProvider): Flow<List<Rental>> {
        // Each upstream history emission yields exactly one list, so the result emits as often as
        // the repository does.
        return rentalRepository.getRentalHistory(vehicleProvider)
            .map { it.endedRentals }
    }
}
