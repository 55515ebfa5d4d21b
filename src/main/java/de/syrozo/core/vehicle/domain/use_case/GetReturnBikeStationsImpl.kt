package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.ReturnBikePlace
import de.syrozo.core.vehicle.data.repository.ReturnBikeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetReturnBikeStationsImpl @Inject constructor(
    private val repository: ReturnBikeRepository
) : GetReturnBikeStations {
    override fun invoke(): Flow<List<ReturnBikePlace>> {
        // Only the first matching country and first matching city are used; later duplicates in
        // the response are ignored.
        return repository.fetchStations()
            .map { response ->
                // Only the places of the German city with alias "nuernberg"; empty if any level is missing
                response.countries.firstOrNull { it.country =="DE" }
                    ?.cities?.firstOrNull { it.alias == "nuernberg" }?.places ?: emptyList()
            }
    }

}
