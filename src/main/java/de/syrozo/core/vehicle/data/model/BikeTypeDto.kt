/*
 * Wraps a raw integer bike type id, serialized as the plain number.
 */
package de.syrozo.core.vehicle.data.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class BikeTypeDto(val value: Int)
