/*
 * Room type converter that stores a StationEntity column as JSON text and rebuilds it, passing
 * null through in both directions.
 */
package de.torvero.common.data.serializer

import androidx.room.TypeConverter
import de.torvero.common.data.database.entities.StationEntity
import kotlinx.serialization.json.Json

class StationEntityConverter {
    /**
     * ignoreUnknownKeys lets stored rows that carry extra fields still decode. encodeDefaults
     * writes every property into the stored text.
     */
    private val genericJson = Json {
        encodeDefaults = true
        allowStructuredMapKeys = true
        ignoreUnknownKeys = true
    }

    @TypeConverter
    fun fromString(value: String?): StationEntity? {
        return if (value != null) {
            // Malformed JSON, or JSON missing a required field, throws a SerializationException
            // out of the Room read.
            genericJson.decodeFromString(StationEntity.serializer(), value)
        } else null
    }

    @TypeConverter
    fun fromObject(value: StationEntity?): String? {
        return if (value != null) {
            genericJson.encodeToString(StationEntity.serializer(), value)
        } else null
    }
}
