/*
 * Formats dates in the short localized style and times with the fixed 24-hour HH:mm pattern. The
 * default locale is applied on each call, so a locale change takes effect without rebuilding the
 * shared formatters.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

fun LocalDate.toDateFormattedString() =
    format(dateFormatter.withLocale(Locale.getDefault()))

fun LocalDateTime.toDateFormattedString() =
    format(dateFormatter.withLocale(Locale.getDefault()))

fun LocalDateTime.toTimeFormattedString() =
    format(timeFormatter.withLocale(Locale.getDefault()))
