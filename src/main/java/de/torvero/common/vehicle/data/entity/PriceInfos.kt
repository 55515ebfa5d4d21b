/*
 * Holds one Price for each provider; both are required when decoding, as neither has a default.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PriceInfos(
    val vagRad: Price,
    val voi: Price
)
