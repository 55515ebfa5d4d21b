/*
 * Converts a nullable LocalDate to and from a "yyyy-MM-dd" string, with one formatter shared by
 * both directions.
 */
package de.torvero.common.vehicle.data.serializer

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BirthdaySerializer : KSerializer<LocalDate?> {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("birthdate", PrimitiveKind.STRING)

    /**
     * A string in any other layout makes LocalDate.parse throw DateTimeParseException, so one
     * malformed birthdate fails the decode of the whole enclosing object.
     */
    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString(), formatter)

    /**
     * A null date is written as an explicit JSON null rather than being left out.
     */
    override fun serialize(encoder: Encoder, value: LocalDate?) {
        if (value != null) {
            encoder.encodeString(value.format(formatter))
        } else {
            encoder.encodeNull()
        }
    }
}
