/*
 * Passes the local repository's selected-bike flow straight through, unchanged, so its null values
 * and errors reach collectors as they are.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.repository.NextBikeLocalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSelectedNextBikeImpl @Inject constructor(
    private val nextBikeLocalRepository: NextBikeLocalRepository
) : GetSelectedNextBike {
    override fun invoke(): Flow<NextBike?> {
        return nextBikeLocalRepository.selectedNextBike()
    }
}
