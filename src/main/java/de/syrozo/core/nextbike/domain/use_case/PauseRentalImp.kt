/*
 * Pauses a rental by passing the id to the injected repository and returning its Result flow
 * unchanged, without checking the id first.
 */
package de.syrozo.core.nextbike.domain.use_case

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.flow.Flow

class PauseRentalImp @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository
) : PauseRental {
    override fun invoke(rentalId: String): Flow<Result<Unit>> {
        return bikeRentalRepository.pauseRental(rentalId)
    }
}
