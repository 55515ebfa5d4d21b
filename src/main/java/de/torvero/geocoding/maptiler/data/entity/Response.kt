/*
 * Serializable reply model: a list of features, each mapping the JSON place_name key to placeName.
 */
package de.torvero.geocoding.maptiler.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Response(
    val features: List<Feature>,
) {
    @Serializable
    data class Feature(
        @SerialName("place_name")
        val placeName: String,
    )
}
