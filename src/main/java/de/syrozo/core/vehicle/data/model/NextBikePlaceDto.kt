/*
 * Serializable place record holding its list of bikes, a name and a spot flag wrapped in an inline
 * Boolean class.
 */
package de.syrozo.core.vehicle.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
class NextBikePlaceDto(
    @SerialName("bike_list") val bikeList: List<NextBikeDto>,
    @SerialName("spot") val isSpot: IsSpot,
    val name: String
) {
    @JvmInline
    @Serializable
    value class IsSpot(val value: Boolean)
}
