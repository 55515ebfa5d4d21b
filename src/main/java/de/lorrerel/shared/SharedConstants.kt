/*
 * Date pattern strings, one in year-month-day order and one in day.month.year order.
 */
package de.lorrerel.shared

object SharedConstants {

    val DATE_FORMAT_ISO = "yyyy-MM-dd"
    val DATE_FORMAT_GERMAN = "dd.MM.yyyy"

}
