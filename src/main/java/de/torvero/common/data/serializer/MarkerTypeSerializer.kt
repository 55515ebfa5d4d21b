/*
 * Maps marker types to and from their string ids. Reading compares the decoded text against each
 * listed marker's id and returns the first match, or logs and falls back to Unknown. Writing emits
 * the marker's raw id value, the same text that reading matches, so each listed marker
 * round-trips.
 */
package de.torvero.common.data.serializer

import de.torvero.common.data.entity.Id
import de.torvero.common.data.entity.MarkerType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import timber.log.Timber

@OptIn(ExperimentalSerializationApi::class)
class MarkerTypeSerializer : KSerializer<MarkerType> {
    /**
     * The descriptor is a string because each marker is stored only as its id text.
     */
    override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MarkerType {
        val type = decoder.decodeString()
        // The text is wrapped in Id so it can be compared with each marker's id. If two markers
        // shared an id, the first branch listed would win.
        return when (Id(type)) {
            MarkerType.Station.id -> MarkerType.Station
            MarkerType.HafasStation.id -> MarkerType.HafasStation
            MarkerType.NextBikeBike.id -> MarkerType.NextBikeBike
            MarkerType.NextBikeBikeECargo.id -> MarkerType.NextBikeBikeECargo
            MarkerType.NextBikeStation.id -> MarkerType.NextBikeStation
            MarkerType.NextBikeStationECargo.id -> MarkerType.NextBikeStationECargo
            MarkerType.NormalBike.id -> MarkerType.NormalBike
            MarkerType.CargoBike.id -> MarkerType.CargoBike
            MarkerType.NormalBikeStation.id -> MarkerType.NormalBikeStation
            MarkerType.NormalBikeStationEmpty.id -> MarkerType.NormalBikeStationEmpty
            MarkerType.CargoBikeStation.id -> MarkerType.CargoBikeStation
            MarkerType.CargoBikeStationEmpty.id -> MarkerType.CargoBikeStationEmpty
            MarkerType.NormalAndCargoStation.id -> MarkerType.NormalAndCargoStation
            MarkerType.NormalAndCargoStationEmpty.id -> MarkerType.NormalAndCargoStationEmpty
            MarkerType.VoiScooter.id -> MarkerType.VoiScooter
            MarkerType.CabStation.id -> MarkerType.CabStation
            MarkerType.PoiWithDetails.id -> MarkerType.PoiWithDetails
            else -> MarkerType.Unknown.also {
                Timber.e("Unknown marker type: $type")
            }
        }
    }

    override fun serialize(encoder: Encoder, value: MarkerType) {
        // Writes the id's raw string. For Unknown this is whatever its own id holds, which reads
        // back as Unknown unless it equals a listed id.
        encoder.encodeString(value.id.value)
    }
}
