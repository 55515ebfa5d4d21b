/*
 * Contract for returning a bike by id at a map location, emitting possibly null return responses.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.entity.ReturnResponse
import kotlinx.coroutines.flow.Flow

interface ReturnBikeOnMap {
    suspend operator fun invoke(id: String, location: ILatLng): Flow<ReturnResponse?>
}
