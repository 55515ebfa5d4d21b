/*
 * Converts a CheckIsAboResponse account type to and from a plain string, so the enum is sent as
 * one of three fixed wire values and not as its constant name. Decoding and encoding are separate,
 * and any incoming string that is not recognised becomes UNKNOWN.
 */
package de.torvero.common.vehicle.data.serializer

import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AboAccountTypeSerializer : KSerializer<CheckIsAboResponse.Type> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

    /**
     * Matching is exact and case-sensitive, so "Primary" decodes to UNKNOWN, and the "unknown"
     * written below reaches UNKNOWN through the else branch.
     */
    override fun deserialize(decoder: Decoder) = when (decoder.decodeString()) {
        "aboonline" -> CheckIsAboResponse.Type.ABO
        "primary" -> CheckIsAboResponse.Type.PRIMARY
        else -> CheckIsAboResponse.Type.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: CheckIsAboResponse.Type) {
        when (value) {
            CheckIsAboResponse.Type.ABO -> encoder.encodeString("aboonline")
            CheckIsAboResponse.Type.PRIMARY -> encoder.encodeString("primary")
            CheckIsAboResponse.Type.UNKNOWN -> encoder.encodeString("unknown")
        }
    }
}
