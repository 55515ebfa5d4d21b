/*
 * Contract for fetching a geocoding response for a coordinate pair, with failures carried as
 * Result values in the flow.
 */
package de.torvero.geocoding.maptiler.data.repository

import de.torvero.geocoding.maptiler.data.entity.Response
import kotlinx.coroutines.flow.Flow

interface GeocoderRepository {
    fun getResponse(
        latitude: Double,
        longitude: Double,
    ): Flow<Result<Response>>
}
