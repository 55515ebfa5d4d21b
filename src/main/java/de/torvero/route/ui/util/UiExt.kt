/*
 * Provides two text helpers for route views: a coloured delay label and a span that shrinks text.
 * calculateDelay compares an expected time with an actual time and returns a SpannableString,
 * coloured red for a positive delay and green otherwise. When there is no expected time, it
 * returns an empty string instead. toLower wraps any text in a RelativeSizeSpan that covers its
 * full length.
 */
package de.torvero.route.ui.util

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import de.torvero.route.R
import java.time.Duration
import java.time.LocalDateTime

internal fun Context.calculateDelay(
    expectedDate: LocalDateTime?,
    actualDate: LocalDateTime
): CharSequence {
    var durationText: SpannableString? = null
    if (expectedDate != null) {
        if (expectedDate != actualDate) {
            // The delay is expected minus actual in whole minutes, truncated: actual 10:00 and
            // expected 10:03 give "+3" in red, while a gap under one minute gives "+0".
            val delay =
                Duration.between(actualDate, expectedDate).toMinutes()
                    .toInt()
            // Only a strictly positive delay is red; zero or a negative value uses the green
            // colour.
            val delayContentColor = if (delay > 0) ContextCompat.getColor(
                this,
                R.color.delayRed
            ) else ContextCompat.getColor(
                this,
                R.color.lightGreen
            )
            durationText = SpannableString("+$delay")
            durationText.setSpan(
                ForegroundColorSpan(delayContentColor),
                0,
                durationText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Equal times give "+0" in green.
            val delayContentColor =
                ContextCompat.getColor(this, R.color.lightGreen)
            durationText = SpannableString("+0")
            durationText.setSpan(
                ForegroundColorSpan(delayContentColor),
                0,
                durationText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Without an expected time, the result is a plain empty string rather than a span.
    return durationText ?: ""
}

/**
 * The default of 0.8 scales the text to 80% of the surrounding size, and the span covers every
 * character.
 */
internal fun CharSequence.toLower(proportion: Float = 0.8f): CharSequence {
    val string = SpannableString(this)
    string.setSpan(
        RelativeSizeSpan(proportion),
        0,
        string.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return string
}
