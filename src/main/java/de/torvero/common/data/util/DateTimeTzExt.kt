/*
 * Compares dates against the device clock, since LocalDateTime.now() uses the system zone rather
 * than Berlin. compare() reduces both values to calendar days by formatting them as yyyy-MM-dd and
 * parsing the text back, and the day checks build on it.
 */
package de.torvero.common.data.util

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

fun LocalDate?.ageCheck(age: Int): Boolean {
    // A missing birth date never passes the check.
    if (this == null) return false
    val today = LocalDate.now()
    val currentAge = today.year - year
    return when {
        currentAge > age -> true
        // Same year difference, but the birthday month has already passed this year.
        currentAge == age && today.month > month -> true
        currentAge == age && today.dayOfMonth >= dayOfMonth && today.month >= month -> true
        else -> false
    }
}

fun LocalDateTime?.isToday(): Boolean {
    return this?.let {
        val now = LocalDateTime.now()
        // A null value counts as today.
        it.year == now.year && it.month == now.month && it.dayOfMonth == now.dayOfMonth
    } ?: true
}

/** Compares only the calendar days: positive if this day is after [date],
 * 0 if it is the same day, negative otherwise.
 * */
fun LocalDateTime.compare(date: LocalDateTime): Int {
    val date1 = this.getDateFormattedWithDay()
    val date2 = date.getDateFormattedWithDay()
    val sdf = SimpleDateFormat("yyyy-MM-dd", locale())
    val finalD1 = sdf.parse(date1)
    val finalD2 = sdf.parse(date2)
    // If the first parse yields null, the result is -1, so the day counts as before [date].
    return finalD1?.compareTo(finalD2) ?: -1
}

fun LocalDateTime.isDayAfter(date: LocalDateTime): Boolean {
    return compare(date) > 0
}

fun LocalDateTime.isDaySame(date: LocalDateTime): Boolean {
    return compare(date) == 0
}

fun LocalDateTime.isMoreThanTwentyMinInFuture() =
    this > LocalDateTime.now().plusMinutes(20L)

fun LocalDateTime.isMoreThan45MinutesFromNow() =
    ChronoUnit.MINUTES.between(this, LocalDateTime.now()) > 45L

fun LocalDateTime.nowIsInPastFromArrivalTime() =
    this < LocalDateTime.now()

/**
 * Also true for any future time.
 */
fun LocalDateTime.isLessThanTenMinInPast() =
    LocalDateTime.now() < (this.plusMinutes(10L))


/**
 * Also true for any time already in the past.
 */
fun LocalDateTime.isLessThanTenMinInFuture(): Boolean =
    this.minusMinutes(10L) < LocalDateTime.now()
