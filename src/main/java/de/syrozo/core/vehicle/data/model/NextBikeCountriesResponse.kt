/*
 * Top-level serializable response holding the countries that the mapper flattens into bikes.
 */
package de.syrozo.core.vehicle.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NextBikeCountriesResponse(
    val countries: List<NextBikeCountryDto>
)
