package de.torvero.common.data.serializer

import androidx.room.TypeConverter
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toType

class StationTypeConverter {

    /**
     * A null column maps to a null type and back.
     */
    @TypeConverter
    fun fromTypeString(value: String?): Station.Type? {
        return value?.toType()
    }

    @TypeConverter
    fun fromTypeObject(value: Station.Type?): String? {
        return value?.value
    }
}
