/*
 * Serializable city entry that holds only the places whose bikes get mapped.
 */
package de.syrozo.core.vehicle.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NextBikeCityDto(
    val places: List<NextBikePlaceDto>
)
