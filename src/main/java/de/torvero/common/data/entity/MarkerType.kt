/*
 * Defines a closed set of singleton marker kinds, each with a distinct string id and a default map
 * icon. Two private capability interfaces, CanBeEmpty and Reservable, give some kinds extra icons.
 * selectIcon and reservationIcon pick among those icons by checking the object's runtime type. The
 * extension functions at the end sort kinds into groups with `when` expressions that list every
 * object and have no else branch. Because of that, a new object must be added to each of those
 * functions before the code will compile.
 */
package de.torvero.common.data.entity

import de.torvero.common.R
import de.torvero.common.data.serializer.MarkerTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding of any MarkerType are delegated to MarkerTypeSerializer, which the
 * companion's serializer() also returns.
 */
@Serializable(with = MarkerTypeSerializer::class)
sealed interface MarkerType {
    /**
     * All eighteen objects use different id strings, so an id identifies exactly one object.
     */
    val id: Id
    val icon: Icon
    /**
     * The empty icon is used only when the caller passes isEmpty = true and the object implements
     * CanBeEmpty; in every other case the default icon is returned. For example,
     * NextBikeStation.selectIcon(true) gives ic_vag_station_rent_grey, while
     * NormalBike.selectIcon(true) gives ic_vag_bike_rent. An object named "...Empty" still returns
     * its default icon when isEmpty is false.
     */
    fun selectIcon(isEmpty: Boolean): Icon {
        return if (isEmpty && this is CanBeEmpty) emptyIcon else icon
    }

    /**
     * Throws IllegalStateException for any object that does not implement Reservable. Eight
     * objects do: NormalBike, CargoBike and the six Normal, Cargo and NormalAndCargo station
     * objects. Because Reservable is private, code outside this interface cannot test for it and
     * must know the kind before calling.
     */
    fun reservationIcon(): Icon {
        return (this as? Reservable)?.reservationIcon
            ?: error("Marker is not reservable")
    }

    /**
     * Station through PoiWithDetails implement neither capability, so selectIcon always returns
     * ic_vag_bike_rent for them and reservationIcon throws.
     */
    @Serializable
    object Station : MarkerType {
        override val id: Id = Id("station")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    @Serializable
    object HafasStation : MarkerType {
        override val id: Id = Id("hafas_station")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    @Serializable
    object VoiScooter : MarkerType {
        override val id: Id = Id("voi_scooter")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    @Serializable
    object Unknown : MarkerType {
        override val id: Id = Id("unknown")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    @Serializable
    object CabStation : MarkerType {
        override val id: Id = Id("cab_station")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    @Serializable
    object PoiWithDetails : MarkerType {
        override val id: Id = Id("poi_with_details")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    /**
     * CanBeEmpty is private and sealed, so only objects declared in this interface can provide an
     * empty icon, and only selectIcon reads it.
     */
    private sealed interface CanBeEmpty {
        val emptyIcon: Icon
    }

    /**
     * Like CanBeEmpty, Reservable is private and sealed; it is read only through
     * reservationIcon().
     */
    private sealed interface Reservable {
        val reservationIcon: Icon
    }

    /*
    NextBike Markers
     */
    @Serializable
    object NextBikeBike : MarkerType {
        override val id: Id = Id("nextbike_bike")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
    }

    @Serializable
    object NextBikeBikeECargo: MarkerType {
        override val id: Id = Id("nextbike_bike_e_cargo")
        override val icon = Icon(R.drawable.ic_e_cargo_bike_rent)
    }

    @Serializable
    object NextBikeStation : MarkerType, CanBeEmpty {
        override val id: Id = Id("nextbike_station")
        override val icon =  Icon(R.drawable.ic_vag_bike_rent)
        override val emptyIcon = Icon(R.drawable.ic_vag_station_rent_grey)
    }

    @Serializable
    object NextBikeStationECargo : MarkerType, CanBeEmpty {
        override val id: Id = Id("nextbike_station_e_cargo")
        override val icon = Icon(R.drawable.ic_e_cargo_station_rent)
        override val emptyIcon = Icon(R.drawable.ic_vag_station_rent_grey)
    }

    @Serializable
    object NormalBike : MarkerType, Reservable {
        override val id: Id = Id("nextbike_bike_normal")
        override val icon = Icon(R.drawable.ic_vag_bike_rent)
        override val reservationIcon = Icon(R.drawable.ic_vag_bike_reserved)
    }

    /**
     * This object's default icon is ic_vag_bike_rent, while NormalBikeStation's is
     * ic_vag_station_rent, so the two look different whenever isEmpty is false. Their empty and
     * reserved icons are the same.
     */
    @Serializable
    object NormalBikeStationEmpty : MarkerType, CanBeEmpty, Reservable {
        override val id: Id = Id("nextbike_station_normal_empty")
        override val icon =  Icon(R.drawable.ic_vag_bike_rent)
        override val emptyIcon = Icon(R.drawable.ic_vag_station_rent_grey)
        override val reservationIcon = Icon(R.drawable.ic_vag_station_reserved)
    }

    @Serializable
    object NormalBikeStation : MarkerType, CanBeEmpty, Reservable {
        override val id: Id = Id("nextbike_station_normal")
        override val icon =  Icon(R.drawable.ic_vag_station_rent)
        override val emptyIcon = Icon(R.drawable.ic_vag_station_rent_grey)
        override val reservationIcon = Icon(R.drawable.ic_vag_station_reserved)
    }

    @Serializable
    object CargoBike : MarkerType, Reservable {
        override val id: Id = Id("nextbike_bike_cargo")
        override val icon = Icon(R.drawable.ic_cargo_bike_rent)
        override val reservationIcon = Icon(R.drawable.ic_cargo_bike_reserved)
    }
    @Serializable
    object CargoBikeStationEmpty : MarkerType, CanBeEmpty, Reservable {
        override val id: Id = Id("nextbike_station_cargo_empty")
        override val icon =  Icon(R.drawable.ic_cargo_station_rent)
        override val emptyIcon = Icon(R.drawable.ic_cargo_station_rent_grey)
        override val reservationIcon = Icon(R.drawable.ic_cargo_station_reserved)
    }

    @Serializable
    object CargoBikeStation : MarkerType, CanBeEmpty, Reservable {
        override val id: Id = Id("nextbike_station_cargo")
        override val icon =  Icon(R.drawable.ic_cargo_station_rent)
        override val emptyIcon = Icon(R.drawable.ic_cargo_station_rent_grey)
        override val reservationIcon = Icon(R.drawable.ic_cargo_station_reserved)
    }

    @Serializable
    object NormalAndCargoStation : MarkerType, CanBeEmpty, Reservable {
        override val id: Id = Id("nextbike_station_normal_and_cargo")
        override val icon =  Icon(R.drawable.ic_vag_station_rent)
        override val emptyIcon = Icon(R.drawable.ic_vag_station_rent_grey)
        override val reservationIcon = Icon(R.drawable.ic_vag_station_reserved)
    }
    @Serializable
    object NormalAndCargoStationEmpty : MarkerType, CanBeEmpty, Reservable {
        override val id: Id = Id("nextbike_station_normal_and_cargo_empty")
        override val icon =  Icon(R.drawable.ic_vag_bike_rent)
        override val emptyIcon = Icon(R.drawable.ic_vag_station_rent_grey)
        override val reservationIcon = Icon(R.drawable.ic_vag_station_reserved)
    }

    // serializer() is generated by the serialization plugin and returns MarkerTypeSerializer
    companion object
}

/**
 * Returns true for five kinds: the three Cargo objects and the two NextBike e-cargo objects. The
 * mixed NormalAndCargo stations return false even though their names include cargo.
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
 * Returns true only for NextBikeStationECargo. NextBikeBikeECargo returns false because it is a
 * bike, not a station.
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
 * Returns true for the eight objects whose ids begin with "nextbike_station". The result never
 * overlaps with isNextBikeBike; the six non-NextBike kinds return false in both functions.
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
 * Returns true for the four single-vehicle kinds: NextBikeBike, NextBikeBikeECargo, NormalBike and
 * CargoBike. Together with isNextBikeStation, this covers all twelve ids that begin with
 * "nextbike_".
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
