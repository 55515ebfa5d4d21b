/*
 * Converts between Date, epoch milliseconds and java.time values in the Europe/Berlin zone, and
 * formats or parses date text. Display patterns pass through localise(), and formatWith supplies
 * locale() so month and weekday names follow the device language. The string parsers fall back to
 * the current time when parsing yields null. The ticket helpers measure a ticket's epoch time
 * against the current clock.
 */
package de.torvero.common.data.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

fun zoneId(): ZoneId = ZoneId.of("Europe/Berlin")

fun Date.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(this.toInstant(), zoneId())

fun LocalDateTime.toDate(): Date = Date.from(this.atZone(zoneId()).toInstant())

fun Date.toLocalDate(): LocalDate =
    this.toInstant().atZone(zoneId()).toLocalDate()

fun LocalDate.toDate(): Date = Date.from(this.atStartOfDay().atZone(zoneId()).toInstant())

fun Instant.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(this, zoneId())

fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), zoneId())
}

fun LocalDateTime.getDateTimeFormatted(): String {
    // German devices get "dd.MM.yyyy, HH:mm"; other languages get "dd/MM/yyyy, hh:mma", a 12-hour
    // time with an AM/PM marker.
    return formatWith("dd.MM.yyyy, HH:mm".localise())
}

fun LocalDateTime.getDateFormattedWithDay(): String {
    // Not localised, so the order is always year-month-day; compare() in DateTimeTzExt parses this
    // exact form back.
    return formatWith("yyyy-MM-dd")
}

fun LocalDateTime.getTimeFormatted(): String {
    return formatWith("HH:mm".localise())
}

fun LocalDateTime.getDateFormatted(): String {
    return formatWith("EEEE, dd.MM.yyyy".localise())
}

fun LocalDateTime.getDateWithDayName(): String {
    return formatWith("EEEE, dd.MM.yyyy HH:mm".localise())
}

fun LocalDateTime.getDayMonthYearFormatted(): String {
    return formatWith("dd.MM.yyyy".localise())
}

fun LocalDate.getDayMonthYearFormatted(): String {
    return formatWith("dd.MM.yyyy".localise())
}

fun LocalDateTime.getGermanTicketValidityDateFormatted(): String {
    /**Return desired format of date: example 25. April 2017*/
    return formatWith("dd. MMMM yyyy")
}

fun LocalDateTime.formatForApi(): String {
    // OffsetDateTime.toString gives ISO-8601 text ending in the Berlin offset, +01:00 or +02:00
    // depending on daylight saving.
    return this.adjustTimeZone().toString()
}

fun LocalDateTime.formatEncodedPathApi(): String {
    // The Z letter prints the offset without a colon, so the text ends in GMT+0100 or GMT+0200.
    return this.atZone(zoneId()).format(DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss'GMT'Z"))
}

fun LocalDateTime.adjustTimeZone(): OffsetDateTime {
    return this.atZone(zoneId()).toOffsetDateTime()
}

fun String.getDayMonthYearDate(): LocalDateTime {
    val df = SimpleDateFormat("dd.MM.yyyy".localise(), locale()).apply {
        timeZone = TimeZone.getTimeZone(zoneId())
    }
    // SimpleDateFormat.parse throws ParseException on text it cannot read, so the fallback to now
    // covers only a null result.
    return df.parse(this)?.toLocalDateTime() ?: Date().toLocalDateTime()
}

/**
 * Converts string with format dd.MM.yyyy (by default) into LocalDate
 */
fun String.toLocalDate(pattern: String = "dd.MM.yyyy"): LocalDate =
    LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern.localise()))


fun String.getGermanTicketValidityDate(): LocalDateTime {
    // The pattern is not localised, and month names are read in the locale() language; the day
    // becomes the first of the month at midnight.
    val df = SimpleDateFormat("MMMM yyyy", locale()).apply {
        timeZone = TimeZone.getTimeZone(zoneId())
    }
    return df.parse(this)?.toLocalDateTime() ?: Date().toLocalDateTime()
}

fun LocalDateTime.toMillis(): Long {
    // The offset comes from the Berlin rules for this local time, so the winter and summer offsets
    // both apply correctly.
    return this.toInstant(ZoneId.of("Europe/Berlin").rules.getOffset(this))
        .toEpochMilli()
}

fun calculateDifference(ticketTime: Long): Long {
    // The result is positive when ticketTime lies in the past and negative when it is still ahead.
    return Calendar.getInstance().timeInMillis - ticketTime
}

fun isCurrentlyActiveTicket(ticketTime: Long): Boolean =
    calculateDifference(ticketTime) >= 0

fun validIn(ticketTime: Long): Long =
    abs(calculateDifference(ticketTime) / (24 * 60 * 60 * 1000)) + 1

fun getAge(day: Int, month: Int, year: Int): Int {
    // The month argument is 1-based while Calendar months start at 0; the time of day is ignored
    // because only dates are compared.
    val dob: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, day)
    }

    val today: Calendar = Calendar.getInstance()

    var age: Int = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

    // Subtract one while the birthday's month and day are still ahead this year.
    if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
        (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
        age--
    }

    return age
}

fun LocalDate.formatWith(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, locale()).format(this)

/**
 * locale() decides the language of month and weekday names such as EEEE and MMMM.
 */
fun LocalDateTime.formatWith(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, locale()).format(this)

/** Non-German locales use slashes as date separators and 12-hour times. */
fun String.localise(): String =
    if (!isGerman()) replace(".", "/").replace("HH:mm", "hh:mma")
    else this
