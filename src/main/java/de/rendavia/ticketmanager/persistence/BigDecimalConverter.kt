/*
 * Room type converter that stores BigDecimal columns as decimal strings and parses them back.
 */
package de.rendavia.ticketmanager.persistence

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * Converts [BigDecimal] <-> [String].
 */
internal class BigDecimalConverter {
    /**
     * Throws NumberFormatException if the stored text is not a valid decimal.
     */
    @TypeConverter
    fun convertToEntityProperty(databaseValue: String): BigDecimal =
        BigDecimal(databaseValue)

    /**
     * The output may use exponent form, such as 1E+3, which the constructor above reads back with
     * the same scale.
     */
    @TypeConverter
    fun convertToDatabaseValue(entityProperty: BigDecimal): String =
        entityProperty.toString()
}
