/*
 * Serializable model with one required Boolean, returned; input lacking that field fails to
 * decode.
 */
package de.syrozo.core.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ReturnResponse(
    val returned: Boolean
)
