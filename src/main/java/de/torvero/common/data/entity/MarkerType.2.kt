package de.torvero.common.data.entity

/**
 * True for cargo bikes and cargo stations, including NextBike e-cargo ones and empty cargo
 * stations. Mixed NormalAndCargo stations count as not cargo. Having no else branch means every
 * new MarkerType subtype must be sorted here before the code compiles.
 */
fun MarkerType.isCargo(): Boolean {
    return when (this) {
        is MarkerType.CargoBike,
        is MarkerType.CargoBikeStation,
        is MarkerType.CargoBikeStationEmpty ->
            true

        is MarkerType.NextBikeBikeECargo,
        is MarkerType.NextBikeStationECargo ->
            true

        is MarkerType.NormalAndCargoStation,
        is MarkerType.NormalAndCargoStationEmpty ->
            false

        is MarkerType.VoiScooter ->
            false

        is MarkerType.CabStation ->
            false

        is MarkerType.PoiWithDetails ->
            false

        is MarkerType.Station ->
            false
        is MarkerType.HafasStation ->
            false

        is MarkerType.NextBikeBike ->
            false
        is MarkerType.NextBikeStation ->
            false

        is MarkerType.NormalBike ->
            false
        is MarkerType.NormalBikeStation ->
            false
        is MarkerType.NormalBikeStationEmpty ->
            false

        is MarkerType.Unknown -> false
    }
}

/**
 * Only NextBikeStationECargo is true; plain CargoBikeStation and the e-cargo bike itself are
 * false.
 */
fun MarkerType.isECargoStation(): Boolean {
    return when (this) {
        is MarkerType.NextBikeStationECargo -> true

        is MarkerType.CargoBike,
        is MarkerType.CargoBikeStation,
        is MarkerType.CargoBikeStationEmpty,

        is MarkerType.NextBikeBikeECargo,

        is MarkerType.VoiScooter,

        is MarkerType.Station,
        is MarkerType.HafasStation,
        is MarkerType.CabStation,
        is MarkerType.PoiWithDetails,

        is MarkerType.NextBikeBike,
        is MarkerType.NextBikeStation,

        is MarkerType.NormalAndCargoStationEmpty,
        is MarkerType.NormalAndCargoStation,

        is MarkerType.NormalBike,
        is MarkerType.NormalBikeStation,
        is MarkerType.NormalBikeStationEmpty,

        is MarkerType.Unknown ->
            false
    }
}

/**
 * True for every bike-station kind: Normal, Cargo, mixed, ECargo, and their empty variants.
 * Transit, cab and POI stations are false.
 */
fun MarkerType.isNextBikeStation(): Boolean {
    return when (this) {
        is MarkerType.NextBikeStationECargo,
        is MarkerType.NextBikeStation,
        is MarkerType.NormalBikeStation,
        is MarkerType.NormalBikeStationEmpty,
        is MarkerType.CargoBikeStation,
        is MarkerType.CargoBikeStationEmpty,

        is MarkerType.NormalAndCargoStation,
        is MarkerType.NormalAndCargoStationEmpty ->
            true

        is MarkerType.VoiScooter,

        is MarkerType.Station,
        is MarkerType.HafasStation,
        is MarkerType.CabStation,
        is MarkerType.PoiWithDetails,

        is MarkerType.NextBikeBike,
        is MarkerType.NextBikeBikeECargo,

        is MarkerType.NormalBike,
        is MarkerType.CargoBike,

        is MarkerType.Unknown ->
            false
    }
}

/**
 * True for any single bike, whether NextBike, e-cargo, normal or cargo. Scooters and all stations
 * are false.
 */
fun MarkerType.isNextBikeBike(): Boolean {
    return when (this) {
        is MarkerType.NextBikeBike,

        is MarkerType.NextBikeBikeECargo,

        is MarkerType.NormalBike,
        is MarkerType.CargoBike->
            true

        is MarkerType.NextBikeStationECargo,
        is MarkerType.NextBikeStation,
        is MarkerType.NormalBikeStation,
        is MarkerType.NormalBikeStationEmpty,
        is MarkerType.CargoBikeStation,
        is MarkerType.CargoBikeStationEmpty,

        is MarkerType.NormalAndCargoStation,
        is MarkerType.NormalAndCargoStationEmpty,

        is MarkerType.Station,
        is MarkerType.HafasStation,
        is MarkerType.VoiScooter,
        is MarkerType.CabStation,
        is MarkerType.PoiWithDetails,
        -> false

        is MarkerType.Unknown ->
            false
    }
}
