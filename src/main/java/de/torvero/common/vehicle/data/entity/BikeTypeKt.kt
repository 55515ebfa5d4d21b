/*
 * Maps VehicleType to BikeType: only CARGO_BIKE yields CARGO; all others yield NORMAL.
 */
@file:JvmName("BikeTypeKt")

package de.torvero.common.vehicle.data.entity

fun VehicleType.getBikeType(): BikeType {
    return when (this) {
        VehicleType.CARGO_BIKE -> BikeType.CARGO
        else -> BikeType.NORMAL
    }
}
