package de.torvero.map.core.model

/**
 * Closed set of zone kinds emitted by MapDelegate's layer lookups; because the class is sealed, a
 * when over it can be exhaustive without an else branch.
 */
sealed class MapLayer {
    data object VagRadBikeNoParking : MapLayer()
    data object VagRadCargoNoParking : MapLayer()
    data object VoiNoParking : MapLayer()
    data object VoiNoRiding : MapLayer()
    data object VoiSlowZone : MapLayer()
    data object VoiIncentive : MapLayer()
    data object VoiParkingSpot : MapLayer()
}
