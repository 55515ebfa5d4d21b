/*
 * Models vehicle providers as a closed set: two known singleton providers, plus Unknown for any
 * other raw value.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
sealed class VehicleProvider(open val value: String) {

    data object VOI : VehicleProvider("VOI") {
        override fun toString() = "VOI"
    }

    data object VAG_RAD : VehicleProvider("VAG_RAD") {
        override fun toString() = "VAG_RAD"
    }

    /**
     * Keeps the unrecognised raw string as its value.
     */
    data class Unknown(override val value: String) : VehicleProvider(value)
}
