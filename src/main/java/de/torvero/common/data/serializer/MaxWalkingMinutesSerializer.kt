/*
 * Maps the maximum walking time setting to and from a plain integer minute count. Each of the
 * seven values, 5, 10, 15, 20, 30, 45 and 60, has a fixed number. Reading is lenient, while
 * writing always emits one of those numbers, so a stored value reads back as the same setting.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.entity.RouteSettings
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object MaxWalkingMinutesSerializer : KSerializer<RouteSettings.MaxTimeMinutes> {
    override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RouteSettings.MaxTimeMinutes {
        // Only exact matches pick a shorter setting. Any other number, such as 0, 25 or 90, falls
        // back to Minutes60 rather than failing.
        return when (decoder.decodeInt()) {
            5 -> RouteSettings.MaxTimeMinutes.Minutes5
            10 -> RouteSettings.MaxTimeMinutes.Minutes10
            15 -> RouteSettings.MaxTimeMinutes.Minutes15
            20 -> RouteSettings.MaxTimeMinutes.Minutes20
            30 -> RouteSettings.MaxTimeMinutes.Minutes30
            45 -> RouteSettings.MaxTimeMinutes.Minutes45
            else -> RouteSettings.MaxTimeMinutes.Minutes60
        }
    }

    /**
     * Each setting writes the number that deserialize maps back to it. For example, Minutes45
     * writes 45, and 45 reads back as Minutes45.
     */
    override fun serialize(encoder: Encoder, value: RouteSettings.MaxTimeMinutes) {
        when (value) {
            RouteSettings.MaxTimeMinutes.Minutes5 -> encoder.encodeInt(5)
            RouteSettings.MaxTimeMinutes.Minutes10 -> encoder.encodeInt(10)
            RouteSettings.MaxTimeMinutes.Minutes15 -> encoder.encodeInt(15)
            RouteSettings.MaxTimeMinutes.Minutes20 -> encoder.encodeInt(20)
            RouteSettings.MaxTimeMinutes.Minutes30 -> encoder.encodeInt(30)
            RouteSettings.MaxTimeMinutes.Minutes45 -> encoder.encodeInt(45)
            RouteSettings.MaxTimeMinutes.Minutes60 -> encoder.encodeInt(60)
        }
    }
}
