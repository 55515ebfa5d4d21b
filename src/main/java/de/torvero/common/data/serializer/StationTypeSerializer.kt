/*
 * Maps Station.Type to and from a single string, decoding through the toType extension and
 * encoding the type's value property.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StationTypeSerializer : KSerializer<Station.Type> {
    override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = decoder.decodeString().toType()
    /**
     * A written type reads back as itself only if toType accepts every value string written here.
     */
    override fun serialize(encoder: Encoder, value: Station.Type) = encoder.encodeString(value.value)
}
