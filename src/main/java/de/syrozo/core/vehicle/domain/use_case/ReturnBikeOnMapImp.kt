/*
 * Implements map returns by delegating to the return-bike repository; the return type is inferred
 * from that call, so the repository's flow reaches callers as it is.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.repository.ReturnBikeRepository
import javax.inject.Inject

class ReturnBikeOnMapImp @Inject constructor(
    private val repository: ReturnBikeRepository
): ReturnBikeOnMap {
    /**
     * Forwards the id and location unchanged to the repository.
     */
    override suspend operator fun invoke(id: String, location: ILatLng) =
        repository.returnBikeOnMap(id, location)
}
