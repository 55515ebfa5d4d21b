/*
 * Two predicates decide whether a NextBike map object counts as an empty station, one for cargo
 * capacity and one for normal bikes. Each first branches on the details subtype, then on the
 * marker type, and only a NextBike entry with a matching marker can give true. Because neither
 * when expression has an else branch, a new MarkerType or MapObjectDetails subtype stops
 * compilation until it is placed in a branch.
 */
package de.torvero.common.map.data.util

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.util.isZero

/**
 * The marker picks which counter is read: cargo and cargo-empty stations check
 * availableCargoBikes, while e-cargo stations check availableECargoBikes. A CargoBikeStationEmpty
 * marker therefore still gives false when its count is nonzero.
 */
internal fun MapObjectDetails.isNextBikeCargoStationAndEmpty() = when (this) {
    is MapObjectDetails.NextBike -> when (markerType) {
        is MarkerType.CargoBikeStation, is MarkerType.CargoBikeStationEmpty -> availableCargoBikes.isZero()
        is MarkerType.NextBikeStationECargo -> availableECargoBikes.isZero()
        is MarkerType.Station, is MarkerType.HafasStation, is MarkerType.CabStation, is MarkerType.PoiWithDetails, is MarkerType.Unknown,
        is MarkerType.NormalAndCargoStation, is MarkerType.NormalBikeStation, is MarkerType.NormalBikeStationEmpty, is MarkerType.NextBikeStation,
        is MarkerType.NextBikeBike, is MarkerType.NextBikeBikeECargo, is MarkerType.NormalAndCargoStationEmpty, is MarkerType.NormalBike, is MarkerType.CargoBike,
        is MarkerType.VoiScooter -> false
    }
    is MapObjectDetails.Voi, is MapObjectDetails.Cab, is MapObjectDetails.Poi, is MapObjectDetails.Unknown -> false
}

/**
 * Mixed stations are judged only by availableNormalBikes, so a mixed station with cargo bikes but
 * no normal bikes counts as empty.
 */
internal fun MapObjectDetails.isNormalStationEmpty() = when (this) {
    is MapObjectDetails.NextBike -> when (markerType) {
        is MarkerType.NextBikeStation,
        is MarkerType.NormalBikeStation, is MarkerType.NormalBikeStationEmpty,
        is MarkerType.NormalAndCargoStation, is MarkerType.NormalAndCargoStationEmpty -> availableNormalBikes.isZero()

        is MarkerType.Station, is MarkerType.HafasStation, is MarkerType.CabStation, is MarkerType.PoiWithDetails, is MarkerType.Unknown, is MarkerType.VoiScooter,
        is MarkerType.NextBikeBikeECargo, is MarkerType.NextBikeBike,
        is MarkerType.NormalBike, is MarkerType.CargoBike,
        is MarkerType.CargoBikeStation, is MarkerType.NextBikeStationECargo, is MarkerType.CargoBikeStationEmpty -> false
    }

    is MapObjectDetails.Voi, is MapObjectDetails.Cab, is MapObjectDetails.Poi, is MapObjectDetails.Unknown -> false
}
