/*
 * Converts the map-object details hierarchy to and from JSON. On read it takes the raw element
 * from the JsonDecoder and unwraps the string form back into an object. It then picks the concrete
 * class from the object's "type" value and decodes with that class's serializer. On write it
 * encodes any subtype with its own serializer and emits the result as one JSON string.
 */
package de.torvero.common.data.serializer

import de.torvero.common.map.data.entity.MapObjectDetails
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

@OptIn(ExperimentalSerializationApi::class)
class MapObjectDetailsSerializer : KSerializer<MapObjectDetails> {
    /**
     * The descriptor claims a string, matching serialize, which writes the whole details object as
     * nested JSON text.
     */
    override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

    /**
     * encodeDefaults keeps default-valued fields in the nested text. ignoreUnknownKeys lets keys
     * that a concrete class lacks pass when decoding into it.
     */
    private val json = Json {
        encodeDefaults = true
        allowStructuredMapKeys = true
        ignoreUnknownKeys = true
    }

    /**
     * Only works with JSON; any other decoder fails the cast. The element must be an object, or a
     * string holding one as written by [serialize], or jsonObject throws.
     */
    override fun deserialize(decoder: Decoder): MapObjectDetails {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        val jsonObject = (
            if (element is JsonPrimitive && element.isString) json.parseToJsonElement(element.content) else element
            ).jsonObject
        // The "type" field selects the concrete details class
        return when (jsonObject["type"]?.jsonPrimitive?.content) {
            "poi" -> {
                json.decodeFromJsonElement(MapObjectDetails.Poi.serializer(), jsonObject)
            }
            "voi" -> {
                json.decodeFromJsonElement(MapObjectDetails.Voi.serializer(), jsonObject)
            }
            "cab" -> {
                json.decodeFromJsonElement(MapObjectDetails.Cab.serializer(), jsonObject)
            }
            "nextbike" -> {
                json.decodeFromJsonElement(MapObjectDetails.NextBike.serializer(), jsonObject)
            }
            else -> MapObjectDetails.Unknown().also {
                // An unrecognised or missing type is logged and yields a default Unknown instead
                // of throwing, so one bad entry does not fail the surrounding decode.
                Timber.e("Unknown MapObjectType: ${jsonObject["type"]?.jsonPrimitive?.content}")
            }
        }
    }

    override fun serialize(encoder: Encoder, value: MapObjectDetails) {
        // This when is used as a value and lists each subtype with no else, so every subtype needs
        // its own branch here.
        val stringValue = when (value) {
            is MapObjectDetails.Cab -> json.encodeToString(MapObjectDetails.Cab.serializer(), value)
            is MapObjectDetails.NextBike -> json.encodeToString(MapObjectDetails.NextBike.serializer(), value)
            is MapObjectDetails.Poi -> json.encodeToString(MapObjectDetails.Poi.serializer(), value)
            is MapObjectDetails.Voi -> json.encodeToString(MapObjectDetails.Voi.serializer(), value)
            is MapObjectDetails.Unknown -> json.encodeToString(MapObjectDetails.Unknown.serializer(), value)
        }
        // The JSON is written as one quoted string. deserialize accepts both this form and a plain
        // object.
        encoder.encodeString(stringValue)
    }
}
