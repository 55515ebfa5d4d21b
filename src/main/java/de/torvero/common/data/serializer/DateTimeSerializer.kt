/*
 * Converts LocalDateTime to and from text using one pattern that ends in a numeric zone offset.
 * Writing first passes the value through adjustTimeZone and formats the result. Reading parses the
 * text as written.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.util.adjustTimeZone
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object DateTimeSerializer : KSerializer<LocalDateTime> {

    /**
     * Z is written as an offset with no colon, such as +0100; text with +01:00 fails to parse.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    override val descriptor = PrimitiveSerialDescriptor("date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // The offset is only checked, not applied, so the result is the wall-clock time exactly as
        // written.
        return LocalDateTime.parse(decoder.decodeString(), dateFormat)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.adjustTimeZone().format(dateFormat))
    }
}
