package de.torvero.common.data.serializer

import androidx.room.TypeConverter

/**
 * The column favoriteName, which the DAOs read as a favourite when it is NOT NULL and as history
 * when it is NULL: a favourite is stored as 1, anything else as NULL, and NULL reads as false.
 */
class FavoriteNameConverter {

    @TypeConverter
    fun fromFavorite(value: Boolean?): Int? = if (value == true) 1 else null

    /** The DAOs' isFavorite parameter, a primitive that Room would otherwise bind as 0 or 1. */
    @TypeConverter
    fun fromFavoriteParameter(value: Boolean): Int? = fromFavorite(value)

    @TypeConverter
    fun toFavorite(value: Int?): Boolean? = value != null
}
