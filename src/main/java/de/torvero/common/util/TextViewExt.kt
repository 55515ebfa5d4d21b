package de.torvero.common.util

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import de.torvero.common.R

fun TextView.toggleStrikethrough(
    isStrikethrough: Boolean,
    drawableResId: Int? = null
) {
    // The branch's last expression becomes the new paintFlags; text color, spans and drawable are
    // changed first as side effects.
    paintFlags = if (isStrikethrough) {
        // Strikethrough and accent color
        clearSpans()
        // Existing color spans would override the accent text color, so they are removed; the
        // other branch keeps them.
        drawableResId?.let {
            setDrawableStartTint(it, R.color.colorAccent)
        }
        setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        // Bitwise or here and and-inv below keep every other paint flag unchanged.
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        drawableResId?.let {
            setDrawableStartTint(it, R.color.darkGray)
        }

        // Remove strikethrough and dark gray
        setTextColor(ContextCompat.getColor(context, R.color.darkGray))
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Replaces all four compound drawables, so top, end and bottom become null. An unresolved drawable
 * leaves the view unchanged.
 */
fun TextView.setDrawableStartTint(drawableResId: Int, tintColorResId: Int) {
    val drawable = ContextCompat.getDrawable(context,drawableResId)?.mutate()
    if (drawable != null) {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintColorResId))
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawable, null, null, null)
    }
}


/**
 * Removes spans of every type, including clickable ones, so links stop responding.
 */
fun TextView.clearSpans() {
    val spannable = SpannableString.valueOf(text)
    for (span in spannable.getSpans(0, spannable.length, Any::class.java)) {
        spannable.removeSpan(span)
    }

    text = spannable
}

fun TextView.makePhoneNumbersClickable(text: String) {

    // Create a Spannable string to allow changing colors and adding click actions
    val spannableString = SpannableString(text)

    // A simple regex to detect phone numbers (matches various formats)
    val phonePattern = """\b(\+?\d{1,3}[-.\s]?)?\(?(\d{1,4})\)?[-.\s]?\d{1,4}[-.\s/]?\d{1,4}[-.\s]?\d{1,9}\b""".toRegex()

    // Find all phone number matches
    val matches = phonePattern.findAll(text)
    // End of the previous match; the gap from here to the next match is colored dark gray.
    var currentIndex = 0

    val normalColor = ContextCompat.getColor(context, R.color.colorAccent)
    val clickedColor = ContextCompat.getColor(context, R.color.darkGray)

    matches.forEach { matchResult ->
        val start = matchResult.range.first
        // range.last is inclusive, but setSpan needs an exclusive end; a match at 4..9 gives 4 to
        // 10.
        val end = matchResult.range.last + 1

        // Concatenate parts of the matched number (replace slashes, dashes, and spaces with nothing)
        val sanitizedPhoneNumber = matchResult.value.replace("/", "").replace("-", "").replace(" ", "")

        // Color the non-matching part before this match
        spannableString.setSpan(ForegroundColorSpan(clickedColor), currentIndex, start,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set a clickable span to initiate the dialer
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startPhoneIntent("tel:$sanitizedPhoneNumber") // Use the sanitized phone number
            }
        }

        // Add the clickable span
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // iterate with the next "match"
        currentIndex = end

        // change color of the match
        spannableString.setSpan(ForegroundColorSpan(normalColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    // Color the remaining part after the last match
    spannableString.setSpan(ForegroundColorSpan(clickedColor), currentIndex, text.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Set the spannable string to the TextView
    setText(spannableString)

    // Make sure the links are clickable
    movementMethod = LinkMovementMethod.getInstance()
}
