/*
 * Formats timestamps relative to the current moment. Today shows a short time, yesterday a
 * localized word, the past week a weekday name, and older values a date pattern. The private
 * helpers compare day-of-year and year; the DateTime overloads use UTC now, while the DateTimeTz
 * overloads use local now.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.content.Context
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.KlockLocale
import com.soywiz.klock.days
import com.soywiz.klock.format
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.util.Constants
import java.util.Locale

private fun isToday(dateTime: DateTime, now: DateTime): Boolean {
    return dateTime.dayOfYear == now.dayOfYear && dateTime.yearInt == now.yearInt
}

private fun isToday(dateTime: DateTimeTz, now: DateTimeTz): Boolean {
    return dateTime.dayOfYear == now.dayOfYear && dateTime.yearInt == now.yearInt
}

private fun isYesterday(dateTime: DateTime, now: DateTime): Boolean {
    // Moves the value forward one day and checks whether it lands on now's day. For example, day
    // 365 plus one day becomes day 1 of the next year, which matches a now on day 1.
    return (dateTime + 1.days).let { yesterdayDateTime -> yesterdayDateTime.dayOfYear == now.dayOfYear && yesterdayDateTime.yearInt == now.yearInt }
}

private fun isYesterday(dateTime: DateTimeTz, now: DateTimeTz): Boolean {
    return (dateTime + 1.days).let { yesterdayDateTime -> yesterdayDateTime.dayOfYear == now.dayOfYear && yesterdayDateTime.yearInt == now.yearInt }
}

private fun isNotOlderThanWeek(dateTime: DateTime, now: DateTime): Boolean {
    // The comparison is strict, so a value exactly seven days old fails and falls through to the
    // date pattern.
    return (dateTime + 7.days) > now
}

private fun isNotOlderThanWeek(dateTime: DateTimeTz, now: DateTimeTz): Boolean {
    return (dateTime + 7.days) > now
}

fun DateTime.format(context: Context, locale: KlockLocale): String {
    val now = DateTime.now()

    // The branches are checked in order, so the weekday name only applies to values that are
    // neither today nor yesterday. A later, non-today value also gets a weekday name.
    return when {
        isToday(this, now) -> locale.formatTimeShort.format(this)
        isYesterday(this, now) -> context.getString(R.string.yesterday)
        isNotOlderThanWeek(this, now) -> dayOfWeek.localName(locale).capitalize(Locale.getDefault())
        else -> this.format(DateFormat(Constants.DATE_PATTERN_WITHOUT_TIME))
    }
}

fun DateTimeTz.format(context: Context, locale: KlockLocale): String {
    val now = DateTimeTz.nowLocal()

    return when {
        isToday(this, now) -> locale.formatTimeShort.format(this)
        isYesterday(this, now) -> context.getString(R.string.yesterday)
        isNotOlderThanWeek(this, now) -> dayOfWeek.localName(locale).capitalize(Locale.getDefault())
        else -> this.format(DateFormat(Constants.DATE_PATTERN_WITHOUT_TIME))
    }
}

fun DateTimeTz.formatFull(): String = format(DateFormat(Constants.DATE_PATTERN))

fun DateTimeTz.formatFullTalkback(): String = format(DateFormat(Constants.DATE_PATTERN_TALKBACK))

/**
 * Only today and yesterday get relative words plus the time. Everything else uses the full pattern
 * from formatFull.
 */
fun DateTimeTz.formatMessageDate(context: Context, locale: KlockLocale): String {
    val now = DateTimeTz.nowLocal()

    return when {
        isToday(this, now) -> "${context.getString(R.string.today)}, ${locale.formatTimeShort.format(this)}"
        isYesterday(this, now) -> "${context.getString(R.string.yesterday)}, ${locale.formatTimeShort.format(this)}"
        else -> formatFull()
    }
}
