/*
 * Implements the details use case by passing the id to the repository and returning its flow
 * unchanged, with no mapping or error handling of its own.
 */
package de.torvero.common.map.domain.use_case

import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.repository.MapObjectDetailsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapObjectDetailsImpl @Inject constructor(
    private val repository: MapObjectDetailsRepository
) : GetMapObjectDetails {

    override fun invoke(
        id: String
    ): Flow<Result<MapObjectDetails>> {
        return repository.details(id)
    }

}
