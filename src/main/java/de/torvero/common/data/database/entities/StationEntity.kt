package de.torvero.common.data.database.entities

import de.torvero.common.data.entity.Station
import de.torvero.common.data.serializer.StationTypeSerializer
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.torvero.common.data.serializer.FavoriteNameConverter
import de.torvero.common.favorites.Favoritable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Entity
@Serializable
data class StationEntity(
    @PrimaryKey(autoGenerate = true)
    override val entityId: Int? = null,
    val stationId: String = "",
    val stationName: String?,
    val globalId: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val locality: String? = null,
    val vagZone: String? = null,
    @Serializable(StationTypeSerializer::class)
    val type: Station.Type? = null,

    @Deprecated("We don't need this parameter, because we can't use DROP COLUMN from some device to remove it easier from DB.")
    var dwellTime: Int? = null,

    /**
     * True, if current location of user represented as a Station
     */
    val isCurrentLocation: Boolean = false,

    // Favorites
    @SerialName("id")
    override val favoriteId: Long? = null,
    @Ignore
    override val isFavorite: Boolean = false,
    override val modifiedFavoriteAt: Long = 0L,
    // Last used
    override val isUsed: Boolean = false,
    @ColumnInfo(name = "lastUsed")
    val modifiedLastUsedAt: Long = 0L,
) : Favoritable<StationEntity> {

    /**
     * Room's column favoriteName, which the DAOs read as a favourite when it is NOT NULL. A Boolean
     * field can't be NULL, so the column is this nullable copy of isFavorite (Room passes it to the
     * constructor's isFavorite by name) and FavoriteNameConverter stores false as NULL.
     */
    @ColumnInfo(name = "favoriteName")
    @field:TypeConverters(FavoriteNameConverter::class)
    @Transient
    @JvmField
    internal val _isFavorite: Boolean? = isFavorite

    /**
     * Equality ignores name, coordinates and favorite or last-used state, so copies that differ
     * only in those fields stay equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StationEntity

        // If both current locations are used, stationId can be different
        if (isCurrentLocation && other.isCurrentLocation)
            return true

        // A match needs a shared non-empty stationId or a shared non-empty globalId. Entities with
        // empty stationIds and null globalIds are never equal unless both are current locations.
        if (stationId.isNotEmpty() && stationId == other.stationId ||
            !globalId.isNullOrEmpty() && globalId == other.globalId
        ) {
            // Types are compared by value, so two null types count as equal.
            return type?.value == other.type?.value
        }
        return false
    }

    override fun hashCode(): Int {
        if (isCurrentLocation) return isCurrentLocation.hashCode()
        return type?.value.hashCode()
    }

    override fun toString(): String {
        return "StationEntity(entityId=$entityId, stationId=$stationId, stationName=$stationName, globalId=$globalId, latitude=$latitude, longitude=$longitude, locality=$locality, vagZone=$vagZone, type=$type, dwellTime=$dwellTime, isCurrentLocation=$isCurrentLocation, favoriteId=$favoriteId, isFavorite=$isFavorite, modifiedFavoriteAt=$modifiedFavoriteAt, isUsed=$isUsed, modifiedLastUsedAt=$modifiedLastUsedAt)"
    }

    /**
     * A null favoriteId keeps the current one, and modifiedFavoriteAt is always reset to now. Home
     * and Work keep their isFavorite flag; every other type becomes a favorite.
     */
    override fun toFavorite(favoriteId: Long?) = this.copy(
        favoriteId = favoriteId ?: this.favoriteId,
        isFavorite = if (type == Station.Type.Home || type == Station.Type.Work) isFavorite else true,
        modifiedFavoriteAt = System.currentTimeMillis()
    )
}
