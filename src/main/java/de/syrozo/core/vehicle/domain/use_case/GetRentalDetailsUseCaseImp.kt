/*
 * Implements GetRentalDetailsUseCase by returning the repository flow unchanged, adding no
 * mapping, error handling or caching of its own.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRentalDetailsUseCaseImp @Inject constructor(
    private val rentalRepository: RentalRepository
) : GetRentalDetailsUseCase {
    override operator fun invoke(rentalId: String): Flow<Result<Rental>> {
        return rentalRepository.getRentalDetails(rentalId)
    }
}
