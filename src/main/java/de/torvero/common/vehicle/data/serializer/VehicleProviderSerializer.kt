/*
 * Reads and writes VehicleProvider as a bare string. The two known codes become their fixed
 * instances, and any other code is kept inside Unknown rather than dropped.
 */
package de.torvero.common.vehicle.data.serializer

import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VehicleProviderSerializer : KSerializer<VehicleProvider> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("vehicleProvider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): VehicleProvider = when (val vehicleProvider: String = decoder.decodeString()) {
        "VAG_RAD" -> VehicleProvider.VAG_RAD
        "VOI" -> VehicleProvider.VOI
        else -> VehicleProvider.Unknown(vehicleProvider)
    }

    override fun serialize(encoder: Encoder, value: VehicleProvider) {
        // Encoding relies entirely on value, so the wire text of each provider comes from
        // VehicleProvider itself and not from this serializer.
        encoder.encodeString(value.value)
    }
}
