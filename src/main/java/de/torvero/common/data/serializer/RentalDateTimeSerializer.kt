/*
 * Stores a LocalDateTime as an ISO instant and reads it back, treating the local value as Berlin
 * wall-clock time in both directions.
 */
package de.torvero.common.data.serializer

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object RentalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // The instant is shifted to Berlin local time. For example, 12:00Z becomes 13:00 in winter
        // (UTC+1) and 14:00 in summer (UTC+2).
        return LocalDateTime.ofInstant(Instant.parse(decoder.decodeString()), ZoneId.of("Europe/Berlin"))
    }

    /**
     * Writes the Berlin wall-clock time as an instant, the form that deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // In the autumn overlap, atZone picks the earlier offset. In the spring gap, it moves the
        // time forward by the length of the gap.
        encoder.encodeString(value.atZone(ZoneId.of("Europe/Berlin")).toInstant().toString())
    }
}
