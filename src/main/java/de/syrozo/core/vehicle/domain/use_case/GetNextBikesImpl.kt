/*
 * Implements GetNextBikes by turning each repository emission into sections and upstream errors
 * into a failure Result.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.domain.entity.NextBikeSection
import de.syrozo.core.vehicle.domain.ext.toSections
import de.syrozo.core.vehicle.domain.repository.NextBikeRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetNextBikesImpl @Inject constructor(
    private val nextBikeRepository: NextBikeRemoteRepository
) : GetNextBikes {

    override fun invoke(): Flow<Result<List<NextBikeSection>>> {
        // catch comes after map, so exceptions thrown by toSections also become a failure, after
        // which the flow completes.
        val rentals = nextBikeRepository.getNextBikes()
            .map { Result.success(it.toSections()) }
            .catch { emit(Result.failure(it)) }

        return rentals
    }
}
