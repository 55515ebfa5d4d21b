/*
 * Builds localized strings from resource ids and underlines text.
 */
package de.torvero.common.util

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan

/**
 * Checks the resource type at runtime: a plurals id picks its form from minutesOrHours, which is
 * also the format argument, while any other id is read as a plain format string.
 */
@Suppress("SpreadOperator")
fun formatInternational(
    context: Context,
    format: Int,
    minutesOrHours: Int,
): String {
    return with(context.resources) {
        if (this.getResourceTypeName(format) == "plurals") {
            getQuantityString(format, minutesOrHours, minutesOrHours)
        } else {
            getString(format, minutesOrHours)
        }
    }
}

/**
 * Always reads a plurals resource, choosing the form by hours and passing hours then minutes as
 * format arguments.
 */
@Suppress("SpreadOperator")
fun formatInternational(
    context: Context,
    format: Int,
    hours: Int,
    minutes: Int,
): String {
    return context.resources.getQuantityString(format, hours, hours, minutes)
}

/**
 * The span runs from 0 to the string's length, so the whole text is underlined.
 */
fun String.underlined(): SpannableString {
    return SpannableString(this).apply {
        setSpan(UnderlineSpan(), 0, this@underlined.length, 0)
    }
}
