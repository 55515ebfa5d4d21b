package de.torvero.common.data.database.entities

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

/**
 * In serialized form, favoriteId is written under the key "id".
 */
@Entity
@Serializable
data class RouteEntity(
    @PrimaryKey(autoGenerate = true)
    override val entityId: Int? = null,
    var startStation: StationEntity? = null,
    var endStation: StationEntity? = null,
    @Deprecated("We don't need this parameter, because we can't use DROP COLUMN " +
            "from some device to remove it easier from DB.")
    var via: StationEntity? = null,
    @SerialName("id") override val favoriteId: Long? = null,
    @Ignore
    override val isFavorite: Boolean = false,
    override val modifiedFavoriteAt: Long = 0,
    override val isUsed: Boolean = false,
    @ColumnInfo(name = "lastUsed")
    val modifiedLastUsedAt: Long = 0
) : Favoritable<RouteEntity> {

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
     * A null argument keeps the current favoriteId. Re-favoriting always refreshes
     * modifiedFavoriteAt to the current time in milliseconds.
     */
    override fun toFavorite(favoriteId: Long?): RouteEntity = copy(
        favoriteId = favoriteId ?: this.favoriteId,
        isFavorite = true,
        modifiedFavoriteAt = System.currentTimeMillis()
    )

    /**
     * Routes are equal when their start and end stations have the same ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteEntity

        // Only station ids count, so routes with different entityId, via or favorite state can be
        // equal. Two routes with both stations null are also equal.
        return startStation?.stationId == other.startStation?.stationId &&
            endStation?.stationId == other.endStation?.stationId
    }

    /**
     * Based only on the start and end station ids.
     */
    override fun hashCode(): Int {
        var result = startStation?.stationId?.hashCode() ?: 0
        result = 31 * result + (endStation?.stationId?.hashCode() ?: 0)
        return result
    }
}
