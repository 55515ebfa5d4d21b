package de.torvero.geocoding.maptiler.domain.use_case

import de.torvero.geocoding.core.GetPlaceName
import de.torvero.geocoding.maptiler.data.repository.GeocoderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

class GetPlaceNameImpl @Inject constructor(
    private val geocoderRepository: GeocoderRepository,
) : GetPlaceName {
    /**
     * Maps each repository result to the first feature's place name. A failed result, empty
     * features or null name yields "latitude, longitude", such as "52.5, 13.4". An upstream
     * exception is logged, emits that same text, and ends the flow.
     */
    override fun invoke(latitude: Double, longitude: Double): Flow<String> =
        geocoderRepository.getResponse(latitude, longitude)
            .map { it.getOrNull()?.features?.firstOrNull()?.placeName ?: "$latitude, $longitude" }
            .catch {
                Timber.w(it)
                emit("$latitude, $longitude")
            }
}
