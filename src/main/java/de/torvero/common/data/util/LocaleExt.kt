/*
 * Reduces the device language to German (Germany) or English; every other language maps to
 * English.
 */
package de.torvero.common.data.util

import java.util.Locale

fun locale(): Locale =
    if (Locale.getDefault().language == "de") Locale.GERMANY
    else Locale.ENGLISH


fun isGerman(): Boolean =
    Locale.getDefault().language == "de"


fun getLanguage(): String =
    locale().language
