/*
 * Formats integer prices and durations for display, taking separators and wording from the app
 * locale. Prices are taken as cents and scaled by 0.01, and the euro sign goes after the number
 * for German and before it otherwise.
 */
package de.torvero.common.util

import de.torvero.common.data.util.isGerman
import de.torvero.common.data.util.locale

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * For example 123456 becomes 1234.56, shown with two decimals and grouped thousands in the
 * locale's symbols.
 */
fun Int.formatPrice(): String {
    val formattedNumber =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(locale())).format(
            this * 0.01,
        )
    return if (isGerman()) "$formattedNumber €" else "€ $formattedNumber"
}

/**
 * Under 60 only minutes are shown; otherwise 125 splits into 2 hours and 5 minutes.
 */
fun Int.formatDuration(): String =
    when {
        this < 60 ->
            String.format("%d Min.", this)
        locale() == Locale.GERMANY ->
            String.format(
                "%d Std %d Min",
                this / 60,
                this % 60,
            )
        else ->
            String.format(
                "%d Hrs %d Min",
                this / 60,
                this % 60,
            )
    }

/**
 * Whole euro amounts lose their decimals: 500 gives 5, while 550 keeps two decimals.
 */
fun Int.formatPriceWithoutFloatingPoint(): String {
    val number = this * 0.01
    val pattern =
        if (number.hasFloatingPoint()) {
            DecimalFormat("#,##0.00", DecimalFormatSymbols(locale()))
        } else {
            DecimalFormat("#,##0", DecimalFormatSymbols(locale()))
        }
    val formattedNumber = pattern.format(number)
    return if (isGerman()) "$formattedNumber €" else "€ $formattedNumber"
}

fun Int?.isZero(): Boolean = this == null || this == 0

fun Int?.number(): Int {
    return this ?: 0
}

private fun Double.hasFloatingPoint(): Boolean = !(this == kotlin.math.floor(this))

fun Int.addNewDigit(digit: Int): Int = this * 10 + digit
