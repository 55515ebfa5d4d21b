/*
 * Plain serializable data class, not a Throwable, holding error and exception strings that default
 * to null.
 */
package de.syrozo.core.vehicle.data.error

import kotlinx.serialization.Serializable

@Serializable
data class NextbikeApiException(
    val error: String? = null,
    val exception: String? = null
)
