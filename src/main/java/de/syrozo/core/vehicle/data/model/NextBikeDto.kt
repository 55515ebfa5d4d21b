/*
 * Serializable record pairing a number string with a type decoded from the JSON key bike_type.
 */
package de.syrozo.core.vehicle.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NextBikeDto(
    val number: String,
    @SerialName("bike_type")
    val bikeType: BikeTypeDto,
)
