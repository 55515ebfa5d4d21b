/*
 * Builds a serializable request describing a favorite station, either from explicit values or by
 * copying the fields of a stored station entity.
 */
package de.torvero.common.data.favorite

import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.Station
import de.torvero.common.data.serializer.StationTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Only latitude and longitude must be supplied; every other field defaults to null, and type is
 * encoded through StationTypeSerializer.
 */
@Serializable
data class AddFavoriteStationRequest(
    val stationId: String? = null,
    val globalId: String? = null,
    @Serializable(with = StationTypeSerializer::class)
    val type: Station.Type? = null,
    val stationName: String? = null,
    val locality: String? = null,
    val latitude: Double,
    val longitude: Double,
    val vagZone: String? = null,

) {
    /**
     * Copies the entity's fields one to one, without conversion.
     */
    constructor(entity: StationEntity) : this(
        stationId = entity.stationId,
        globalId = entity.globalId,
        type = entity.type,
        stationName = entity.stationName,
        locality = entity.locality,
        latitude = entity.latitude,
        longitude = entity.longitude,
        vagZone = entity.vagZone
    )
}
