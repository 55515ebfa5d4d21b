/*
 * Implements station returns by delegating to the return-bike repository and handing back its flow
 * of possibly null responses without collecting it.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.repository.ReturnBikeRepository
import javax.inject.Inject

class ReturnBikeAtStationImp @Inject constructor(
    private val repository: ReturnBikeRepository
): ReturnBikeAtStation {
    /**
     * Forwards both ids unchanged to the repository.
     */
    override suspend operator fun invoke(bikeId: String, stationId: String) = repository.returnBikeAtStation(bikeId, stationId)
}
