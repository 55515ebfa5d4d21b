/*
 * Room type converter that stores Instant columns as ISO-8601 text and parses them back.
 */
package de.rendavia.ticketmanager.persistence

import androidx.room.TypeConverter
import java.time.Instant

/**
 * Converts [Instant] <-> [String].
 */
internal class InstantConverter {
    /**
     * Throws DateTimeParseException if the text is not in ISO-8601 instant form.
     */
    @TypeConverter
    fun convertToEntityProperty(databaseValue: String): Instant =
        Instant.parse(databaseValue)

    @TypeConverter
    fun convertToDatabaseValue(entityProperty: Instant): String =
        entityProperty.toString()
}
