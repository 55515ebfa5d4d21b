/*
 * Serializable wrapper holding a list of NextBikeCityDto entries, decoded by
 * kotlinx.serialization.
 */
package de.syrozo.core.vehicle.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NextBikeCountryDto(
    val cities: List<NextBikeCityDto>,
)
