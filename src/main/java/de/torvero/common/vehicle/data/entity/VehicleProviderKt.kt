/*
 * Resolves a VehicleProvider from a matching string, from a string's length, or from a
 * VehicleType.
 */
package de.torvero.common.vehicle.data.entity

fun String.getProviderFromString(): VehicleProvider {
    return if (this == VehicleProvider.VAG_RAD.value) {
        VehicleProvider.VAG_RAD
    } else if (this == VehicleProvider.VOI.value) {
        VehicleProvider.VOI
    } else {
        VehicleProvider.Unknown(this)
    }
}

fun String.getProvider(): VehicleProvider {
    // Only the length decides: "12345" yields VAG_RAD, "1234" yields VOI.
    return if (length > 4) VehicleProvider.VAG_RAD else VehicleProvider.VOI
}

/**
 * E_CARGO_BIKE and UNKNOWN fall to the else branch and return null.
 */
fun VehicleType.getVehicleProvider(): VehicleProvider? {
    return when(this) {
        VehicleType.BIKE, VehicleType.CARGO_BIKE -> VehicleProvider.VAG_RAD
        VehicleType.E_SCOOTER -> VehicleProvider.VOI
        else -> null
    }
}
