/*
 * Converts WarningPriority to and from its upper-case name. Any name that is not recognised
 * decodes to null rather than throwing an error, and null is written back in a form that decodes
 * to null again.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.entity.WarningPriority
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Typed over WarningPriority? so that decoding can yield null, and null can also be passed in for
 * writing.
 */
object WarningsPrioritySerializer : KSerializer<WarningPriority?> {
    override val descriptor = PrimitiveSerialDescriptor("priority", PrimitiveKind.STRING)

    /**
     * Matching is exact and case-sensitive, so "low" or "" both decode to null.
     */
    override fun deserialize(decoder: Decoder): WarningPriority? = when (decoder.decodeString()) {
        "LOW" -> WarningPriority.LOW
        "HIGH" -> WarningPriority.HIGH
        "NORMAL" -> WarningPriority.NORMAL
        "PHONE" -> WarningPriority.PHONE
        else -> null
    }

    override fun serialize(encoder: Encoder, value: WarningPriority?) {
        when (value) {
            WarningPriority.LOW -> encoder.encodeString("LOW")
            WarningPriority.HIGH -> encoder.encodeString("HIGH")
            WarningPriority.NORMAL -> encoder.encodeString("NORMAL")
            WarningPriority.PHONE -> encoder.encodeString("PHONE")
            // Null encodes an unrecognised name, so deserialize's else branch reads it back as null.
            null -> encoder.encodeString("")
        }
    }
}
