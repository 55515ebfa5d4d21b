/*
 * Custom kotlinx.serialization serializers that always write text: date-times in ISO local form,
 * amounts as plain decimal strings and product identifiers as their raw value. The amount and
 * identifier serializers share readPrimitiveContent, so they accept a JSON number as well as a
 * string.
 */
package de.rendavia.mobileservice.core.serilization

import de.rendavia.mobileservice.product.dto.ProductIdentifierDto
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Local date-times as ISO text, e.g. "2024-05-01T12:30:00".
 */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.rendavia.LocalDateTime", PrimitiveKind.STRING)

    /**
     * Text with an offset or zone, such as "2024-05-01T12:30:00Z", makes LocalDateTime.parse throw
     * DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime =
        LocalDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
}

/**
 * Amounts given as JSON number or string, written as plain string.
 */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.rendavia.BigDecimal", PrimitiveKind.STRING)

    /**
     * The scale of the text is kept, so "12.50" gives a value that equals() does not match with
     * 12.5.
     */
    override fun deserialize(decoder: Decoder): BigDecimal =
        BigDecimal(decoder.readPrimitiveContent())

    /**
     * toPlainString avoids exponent notation, so 1E+3 is written as "1000".
     */
    override fun serialize(encoder: Encoder, value: BigDecimal) =
        encoder.encodeString(value.toPlainString())
}

/**
 * Product identifiers given as JSON number or string.
 */
object ProductIdentifierSerializer : KSerializer<ProductIdentifierDto> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.rendavia.ProductIdentifier", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ProductIdentifierDto =
        ProductIdentifierDto(decoder.readPrimitiveContent())

    override fun serialize(encoder: Encoder, value: ProductIdentifierDto) =
        encoder.encodeString(value.value)
}

/**
 * Reading the JSON element directly turns both 12.5 and "12.5" into the text 12.5. An object or
 * array element throws ClassCastException, and decoders that are not JSON fall back to
 * decodeString.
 */
private fun Decoder.readPrimitiveContent(): String =
    (this as? JsonDecoder)?.let { (it.decodeJsonElement() as JsonPrimitive).content } ?: decodeString()
