/*
 * Kotlinx-serializable enum with two states, OPEN and ENDED, which kotlinx encodes by constant
 * name.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
enum class RentalState {
    OPEN,
    ENDED
}
