package de.torvero.common.data.serializer

import androidx.room.TypeConverter
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toType

class StationTypeConverter {

    /**
     * A null column maps to a null type and back. Home and work are stored as HOME and WORK, the
     * literals that the DAO's home and work queries look for.
     */
    @TypeConverter
    fun fromTypeString(value: String?): Station.Type? {
        return (if (value == "HOME" || value == "WORK") value.lowercase() else value)?.toType()
    }

    @TypeConverter
    fun fromTypeObject(value: Station.Type?): String? {
        return value?.value?.let { if (value == Station.Type.Home || value == Station.Type.Work) it.uppercase() else it }
    }
}
