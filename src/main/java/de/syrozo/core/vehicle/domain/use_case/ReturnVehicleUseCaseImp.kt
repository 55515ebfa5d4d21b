/*
 * Returns a rental through the rental repository; for each value that flow emits, aggregations are
 * reloaded first, so a failed reload fails the returned flow.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ReturnVehicleUseCaseImp @Inject constructor(
    private val rentalRepository: RentalRepository,
    private val refreshAggregationsUseCase: RefreshAggregationsUseCase
): ReturnVehicleUseCase {
    override operator fun invoke(rentalId: String): Flow<Unit> =
        rentalRepository.returnVehicle(rentalId).onEach {
            refreshAggregationsUseCase()
        }
}
