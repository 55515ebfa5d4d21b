package de.lorrerel.shared.utils.extensions

import android.net.Uri
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parseDate

/**
 * Reads the date in [inputFormat] and writes it in [outputFormat], e.g. "24.12.1990" from
 * dd.MM.yyyy to yyyy-MM-dd gives "1990-12-24". Null when the text does not match [inputFormat].
 */
fun String.parseDateStringToFormat(inputFormat: String, outputFormat: String): String? =
    runCatching { DateFormat(inputFormat).parseDate(this).format(outputFormat) }.getOrNull()

/**
 * A link without a scheme ("www.example.de") gets https, so it opens in a browser. Links with a
 * scheme stay as they are.
 */
fun Uri.addHttpsSchemeIfMissing(): Uri = if (scheme.isNullOrEmpty()) Uri.parse("https://$this") else this
