/*
 * Models parking facilities keyed by integer, each with an optional name, coordinates held as
 * strings, a park-and-ride value, a favourite mark and a required occupancy level.
 */
package de.syrozo.core.pdk.model

import de.syrozo.core.pdk.model.serializer.PdkDtoSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PdkDtoSerializer::class)
data class PdkDto(
    val parkingFacilities: Map<Int, PdkItemDto>
) {
    /**
     * Only occupancyState has no default, so decoding fails when its key is absent, while the
     * other fields become null.
     */
    @Serializable
    data class PdkItemDto(
        val name: String? = null,
        @SerialName("geolat")
        val lat: String? = null,
        @SerialName("geolong")
        val lng: String? = null,
        @SerialName("parkandride")
        val parkAndRide: Int? = null,
        @SerialName("occupancystate")
        val occupancyState: PdkOccupancyStateDto,
        val favourite: Boolean? = null
    )

    /**
     * With no SerialName, values decode only from the exact constant names, such as "Low".
     */
    enum class PdkOccupancyStateDto {
        Low, Medium, High, None
    }
}
