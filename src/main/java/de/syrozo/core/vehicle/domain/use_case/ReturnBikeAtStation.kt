/*
 * Contract for returning a bike at a station, identified by bike id and station id.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.ReturnResponse
import kotlinx.coroutines.flow.Flow

interface ReturnBikeAtStation {
    suspend operator fun invoke(bikeId: String, stationId: String): Flow<ReturnResponse?>
}
