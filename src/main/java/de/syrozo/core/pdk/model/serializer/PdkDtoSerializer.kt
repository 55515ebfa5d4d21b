/*
 * Decodes a JSON object keyed by numeric ids into a PdkDto map of parking items. Each item's text
 * fields become nullable strings, its occupancy text becomes an enum value and its favourite flag
 * becomes a boolean. Encoding produces no output.
 */
package de.syrozo.core.pdk.model.serializer

import de.syrozo.core.pdk.model.PdkDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom serializer for [PdkDto].
 */
object PdkDtoSerializer : KSerializer<PdkDto> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PdkDto", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PdkDto {
        // Reading the input as a JsonObject only works with a JSON decoder, even though the
        // descriptor declares a string.
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // Each key of the object is the numeric id of a parking item.
        val items = jsonObject.entries.associate { (key, element) ->
            val id = key.toInt()
            // A non-numeric key fails in toInt, and a non-object value fails here, so one
            // malformed entry ends the whole decode.
            val item = element.jsonObject
            // Matching ignores case. A missing key or other text, such as "full", gives None.
            val occupancyState = when (item["occupancystate"]?.jsonPrimitive?.content?.lowercase()) {
                "high" -> PdkDto.PdkOccupancyStateDto.High
                "low" -> PdkDto.PdkOccupancyStateDto.Low
                "medium" -> PdkDto.PdkOccupancyStateDto.Medium
                else -> PdkDto.PdkOccupancyStateDto.None
            }
            // For example, parkandride "1" gives 1 and "yes" gives null. Favourite is true only
            // for the exact text "true"; any other value gives false.
            id to PdkDto.PdkItemDto(
                item["name"]?.jsonPrimitive?.contentOrNull,
                item["geolat"]?.jsonPrimitive?.contentOrNull,
                item["geolong"]?.jsonPrimitive?.contentOrNull,
                item["parkandride"]?.jsonPrimitive?.content?.toIntOrNull(),
                occupancyState,
                item["favourite"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false
            )
        }
        return PdkDto(items)
    }

    override fun serialize(encoder: Encoder, value: PdkDto) {
        // Writes nothing.
    }
}
