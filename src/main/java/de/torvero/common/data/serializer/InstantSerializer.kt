/*
 * Writes an Instant as its standard ISO-8601 UTC text ending in Z and parses that same form back,
 * so a round trip keeps the exact instant.
 */
package de.torvero.common.data.serializer

import java.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object InstantSerializer : KSerializer<Instant> {

    override val descriptor = PrimitiveSerialDescriptor("date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        // Text with no zone designator, such as a bare local date-time, throws
        // DateTimeParseException instead of returning a value.
        return Instant.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }
}
