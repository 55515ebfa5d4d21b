/*
 * Converts between integer cents or percent and decimal values by moving the decimal point two
 * places with BigDecimal.
 */
package de.syrozo.core.common.util

import java.math.BigDecimal
import java.math.RoundingMode

fun Int.centsToEuroBigDecimal(): BigDecimal {
    return BigDecimal.valueOf(this.toLong()).movePointLeft(2)
}

/**
 * For example 19 becomes the factor 0.19.
 */
fun Int.percentToFactorBigDecimal(): BigDecimal {
    return BigDecimal.valueOf(this.toLong()).movePointLeft(2)
}

/**
 * Going through toString makes 12.345 round half-up to 12.35, giving 1235 cents.
 */
fun Double.euroToCentsInt(): Int {
    return BigDecimal(this.toString())
        .setScale(2, RoundingMode.HALF_UP)
        .multiply(BigDecimal.valueOf(100))
        .toInt()
}

fun Int.centsToEuroDouble(): Double {
   return BigDecimal.valueOf(this.toLong()).movePointLeft(2).toDouble()
}
