package de.torvero.common.data.entity

import de.torvero.common.R
import de.torvero.common.data.serializer.MarkerTypeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MarkerTypeSerializer::class)
sealed interface MarkerType {
    val id: Id
    val icon: Icon
    /**
     * Only types that implement CanBeEmpty get the grey empty icon. Every other type returns its
     * normal icon whatever isEmpty says, so passing true never fails.
     */
    fun selectIcon(isEmpty: Boolean): Icon {
        return if (isEmpty && this is CanBeEmpty) emptyIcon else icon
    }

    /**
     * This throws IllegalStateException for any type that is not Reservable. Reservable is
     * private, so outside callers cannot test for it and must only call this on the reservable
     * objects listed in this file.
     */
    fun reservationIcon(): Icon {
        return (this as? Reservable)?.reservationIcon
            ?: error("Marker is not reservable")
    }

    @Serializable
    object Station : MarkerType {
        /**
         * Every id string here is distinct from the others. A new object should keep it that way.
         */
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
     * These are private and sealed, so only the objects in this file can add empty or reservation
     * icons. A new type gets them only by implementing the interface here.
     */
    private sealed interface CanBeEmpty {
        val emptyIcon: Icon
    }

    /**
     * The implementors are NormalBike, CargoBike and all normal, cargo and mixed station objects.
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

    companion object {
        fun serializer(): KSerializer<MarkerType> = MarkerTypeSerializer()
    }
}
