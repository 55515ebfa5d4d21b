/*
 * Converts VehicleType to and from its id string; four types are recognised on input, and anything
 * else becomes UNKNOWN and is logged as an error.
 */
package de.torvero.common.vehicle.data.serializer

import de.torvero.common.vehicle.data.entity.VehicleType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import timber.log.Timber

object VehicleTypeSerializer : KSerializer<VehicleType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("vehicleType", PrimitiveKind.STRING)

    /**
     * Each constant's id is also its wire value, so a type without a branch here decodes as
     * UNKNOWN even if its id matches.
     */
    override fun deserialize(decoder: Decoder): VehicleType = when (val vehicleType = decoder.decodeString()) {
        VehicleType.BIKE.id -> VehicleType.BIKE
        VehicleType.CARGO_BIKE.id -> VehicleType.CARGO_BIKE
        VehicleType.E_CARGO_BIKE.id -> VehicleType.E_CARGO_BIKE
        VehicleType.E_SCOOTER.id -> VehicleType.E_SCOOTER
        else -> {
            // The unknown value is logged, not thrown, so one unfamiliar entry does not fail the
            // surrounding decode.
            Timber.e("Unknown marker type: $vehicleType")
            VehicleType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: VehicleType) {
        encoder.encodeString(value.id)
    }
}
