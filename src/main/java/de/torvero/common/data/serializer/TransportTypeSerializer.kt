/*
 * Converts TransportType to and from integer codes. Two parallel when blocks hold the same code
 * table, one per direction, so any change must be made in both. Decoding never fails on an unknown
 * number, and UNKNOWN is written as a code that decoding itself maps back to UNKNOWN.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.entity.TransportType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransportTypeSerializer : KSerializer<TransportType> {
    /**
     * Declared as INT, so formats write the code as a bare number rather than a name.
     */
    override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): TransportType {
        // Any number without a branch, such as 0, 9 or 106, falls to UNKNOWN instead of throwing.
        return when (decoder.decodeInt()) {
            6 -> TransportType.TRAIN
            2 -> TransportType.S_BAHN
            1 -> TransportType.U_BAHN
            4 -> TransportType.TRAM
            3 -> TransportType.BUS
            5 -> TransportType.REGIO_BUS
            10 -> TransportType.SHIP
            100 -> TransportType.WALKWAY
            102 -> TransportType.RENTAL_BIKE
            101 -> TransportType.BIKE
            300 -> TransportType.NO_CHANGE
            105 -> TransportType.INTERCHANGE_WALKWAY
            120 -> TransportType.BADNER_BAHN
            7 -> TransportType.H_BAHN
            103 -> TransportType.CAR_SHARING
            104 -> TransportType.TAXI
            107 -> TransportType.IC
            108 -> TransportType.ICE
            1000 -> TransportType.WAITING_TIME
            8 -> TransportType.AST
            else -> TransportType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: TransportType) {
        // Each code here must match its branch in deserialize, or a written value reads back as a
        // different type. For example, BIKE writes 101 and 101 reads back as BIKE, while
        // RENTAL_BIKE uses the neighbouring 102.
        when (value) {
            TransportType.TRAIN -> encoder.encodeInt(6)
            TransportType.S_BAHN -> encoder.encodeInt(2)
            TransportType.U_BAHN -> encoder.encodeInt(1)
            TransportType.TRAM -> encoder.encodeInt(4)
            TransportType.BUS -> encoder.encodeInt(3)
            TransportType.REGIO_BUS -> encoder.encodeInt(5)
            TransportType.SHIP -> encoder.encodeInt(10)
            TransportType.WALKWAY -> encoder.encodeInt(100)
            TransportType.RENTAL_BIKE -> encoder.encodeInt(102)
            TransportType.BIKE -> encoder.encodeInt(101)
            TransportType.NO_CHANGE -> encoder.encodeInt(300)
            TransportType.INTERCHANGE_WALKWAY -> encoder.encodeInt(105)
            TransportType.BADNER_BAHN -> encoder.encodeInt(120)
            TransportType.H_BAHN -> encoder.encodeInt(7)
            TransportType.CAR_SHARING -> encoder.encodeInt(103)
            TransportType.TAXI -> encoder.encodeInt(104)
            TransportType.IC -> encoder.encodeInt(107)
            TransportType.ICE -> encoder.encodeInt(108)
            TransportType.WAITING_TIME -> encoder.encodeInt(1000)
            TransportType.AST -> encoder.encodeInt(8)
            // 0 has no branch in deserialize, so it reaches the else case and reads back as
            // UNKNOWN.
            TransportType.UNKNOWN -> encoder.encodeInt(0)
        }
    }
}
