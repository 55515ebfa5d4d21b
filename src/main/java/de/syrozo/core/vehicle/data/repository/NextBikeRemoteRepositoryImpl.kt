/*
 * Wraps the bike API call in a cold flow that maps the response to domain bikes.
 */
package de.syrozo.core.vehicle.data.repository

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.data.mapper.toDomain
import de.syrozo.core.vehicle.data.webservice.NextBikeApi
import de.syrozo.core.vehicle.domain.repository.NextBikeRemoteRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NextBikeRemoteRepositoryImpl @Inject constructor(
    private val nextBikeApi: NextBikeApi
): NextBikeRemoteRepository {
    override fun getNextBikes(): Flow<List<NextBike>> {
        // The request runs again on each collection, not when getNextBikes is called, and an
        // exception from the API or the mapping reaches the collector.
        return flow { emit(nextBikeApi.getNextBikes().toDomain()) }
    }
}
