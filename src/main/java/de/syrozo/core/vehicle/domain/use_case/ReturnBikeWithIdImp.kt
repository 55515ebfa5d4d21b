package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.ReturnResponse
import de.syrozo.core.vehicle.data.repository.ReturnBikeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ReturnBikeWithIdImp @Inject constructor(
    private val repository: ReturnBikeRepository
): ReturnBikeWithId {
    /**
     * No validation here: the id goes to the repository, and its flow is returned without being
     * collected.
     */
    override suspend operator fun invoke(id: String): Flow<ReturnResponse?> {
        return repository.returnBike(id)
    }
}
