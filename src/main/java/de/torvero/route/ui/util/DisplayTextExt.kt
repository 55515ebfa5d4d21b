/*
 * Builds display strings for routes and route legs: ticket labels, euro prices from fares, a
 * price-availability check, short vehicle names and a relative "last updated" timestamp. Price
 * text is found by going from selectedProductIndex through products to the fare with the matching
 * efaId. It is then formatted with the currency symbol placed according to isGerman. The timestamp
 * first tests for the same calendar day, then for yesterday, and falls back to an absolute date.
 * The private date helpers compare dates formatted as yyyyMMdd in the default time zone.
 */
package de.torvero.route.ui.util

import android.content.res.Resources
import android.widget.TextView
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.util.isGerman
import de.torvero.route.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Returns the label of the first product whose id matches, or an empty string when none matches.
 */
fun Route.ticketDisplayText(id: String): String = products
    .find { it.product.id == id }?.product?.label ?: ""

private fun Double.asEuroString(): String {
    val price = "%.2f".format(this) // Round off the Double value to 2 decimal places
    // For example, 3.5 gives "3.50 €" when isGerman() is true and "€ 3.50" otherwise; the decimal
    // separator follows the default locale.
    return if (isGerman()) "$price €" else "€ $price"
}

fun Route.priceTextViaFares(): String {
    // Yields an empty string when no product is selected, when no fare matches the selected
    // product's efaId, or when that fare has no adult price.
    return if (selectedProductIndex > -1 && products.isNotEmpty()) {
        val priceObject = fares.find { it.productId == products[selectedProductIndex].efaId }
        priceObject?.fareAdult?.asEuroString() ?: ""
    } else {
        ""
    }
}

/**
 * Branches are tried in order: a non-zero route price counts only if a fare text can also be
 * built, otherwise any non-zero public-transport or bike price in cents is enough. Null and zero
 * are both treated as unavailable.
 */
fun Route.priceIsAvailable(): Boolean = when {
    price != null && price != 0.0 && priceTextViaFares().isNotBlank() -> {
        true
    }

    priceInfo?.oepnvPriceInCents != null && priceInfo?.oepnvPriceInCents != 0 -> {
        true
    }

    priceInfo?.bikePriceInCents != null && priceInfo?.bikePriceInCents != 0 -> {
        true
    }

    else -> false
}

/**
 * TRAIN legs show RB or RE when the short name contains it, checking RB first, and otherwise the
 * type name; AST always uses the type name. Other types use the short name only when it is under 4
 * characters, so "U6" is kept but "Tram 12" falls back to typeName.
 */
fun PartialRoute.getDisplayName() = when (type) {
    TransportType.TRAIN -> {
        when {
            shortName?.contains("RB") == true -> "RB"
            shortName?.contains("RE") == true -> "RE"
            else -> typeName
        }
    }

    TransportType.AST -> typeName
    else -> {
        shortName?.takeIf { it.length < 4 } ?: typeName
    }
}

/**
 * The value is used as epoch milliseconds: it goes straight into Date and is subtracted from the
 * current time in millis.
 */
fun formatLastUpdatedTime(resources: Resources, savedTimeInSeconds: Long): String {
    val lastUpdatedDate = Date(savedTimeInSeconds)
    val currentDate = Date()

    val timeDifferenceInMillis = currentDate.time - savedTimeInSeconds
    val oneDayInMillis = TimeUnit.DAYS.toMillis(1)

    return when {
        // Both the under-24-hours check and the same-calendar-day check must pass; a future
        // timestamp gives a negative difference and can still match today.
        timeDifferenceInMillis < oneDayInMillis && isSameDay(lastUpdatedDate, currentDate) -> {
            // Same day
            "${resources.getString(R.string.route_details_today)}, ${
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(lastUpdatedDate)
            }"
        }

        // Needs less than 48 hours and a date one calendar day before today; for example, a time
        // saved yesterday at 23:00 and viewed today at 08:00 gives the yesterday label plus
        // "23:00".
        timeDifferenceInMillis < 2 * oneDayInMillis && isYesterday(
            lastUpdatedDate,
            currentDate
        ) -> {
            // Yesterday
            "${resources.getString(R.string.route_details_yesterday)}, ${
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(lastUpdatedDate)
            }"
        }

        else -> {
            // More than one day ago
            SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(lastUpdatedDate)
        }
    }
}

fun TextView.setTextIfNeeded(text: String?) {
    if (this.text != text) {
        this.text = text
    }
}

/**
 * Formatting both dates as yyyyMMdd compares calendar dates only and ignores the time of day.
 */
private fun isSameDay(date1: Date, date2: Date): Boolean {
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return dateFormat.format(date1) == dateFormat.format(date2)
}

private fun isYesterday(date1: Date, date2: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()

    calendar1.time = date1
    calendar2.time = date2

    // Shifts the reference back one day so that date1 counts as yesterday exactly when it falls on
    // that shifted date; Calendar handles month and year rollover.
    calendar2.add(Calendar.DAY_OF_YEAR, -1)

    return isSameDay(calendar1.time, calendar2.time)
}
