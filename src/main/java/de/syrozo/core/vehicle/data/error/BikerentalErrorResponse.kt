/*
 * Serializable error body of four optional strings; any field absent from the input decodes as
 * null.
 */
package de.syrozo.core.vehicle.data.error

import kotlinx.serialization.Serializable

@Serializable
data class BikerentalErrorResponse(
    val error: String? = null,
    val exception: String? = null,
    val customerMessage: String? = null,
    val developerMessage: String? = null
)
