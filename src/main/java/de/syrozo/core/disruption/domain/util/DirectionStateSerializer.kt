/*
 * Converts DirectionState to and from a single integer for kotlinx.serialization, with GREEN,
 * YELLOW, ORANGE and RED taking 0 to 3 in that order.
 */
package de.syrozo.core.disruption.domain.util

import de.syrozo.core.disruption.domain.entity.DirectionState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DirectionStateSerializer : KSerializer<DirectionState> {
    /**
     * Declaring a primitive INT kind makes formats write the state as a bare number, not an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("state", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): DirectionState {
        // Any integer outside 0 to 3 falls to UNKNOWN, including the -1 that serialize writes.
        return when (decoder.decodeInt()) {
            0 -> DirectionState.GREEN
            1 -> DirectionState.YELLOW
            2 -> DirectionState.ORANGE
            3 -> DirectionState.RED
            else -> DirectionState.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: DirectionState) {
        when (value) {
            DirectionState.GREEN -> encoder.encodeInt(0)
            DirectionState.YELLOW -> encoder.encodeInt(1)
            DirectionState.ORANGE -> encoder.encodeInt(2)
            DirectionState.RED -> encoder.encodeInt(3)
            // -1 lies outside 0 to 3, so deserialize turns it back into UNKNOWN.
            DirectionState.UNKNOWN -> encoder.encodeInt(-1)
        }
    }
}
