/*
 * Maps a Java locale to Klock: the German language gets the German locale, and any other language
 * gets English.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import com.soywiz.klock.KlockLocale
import com.soywiz.klock.locale.german
import java.util.Locale

val Locale.klockLocale: KlockLocale get() = if (language == "de") KlockLocale.german else KlockLocale.english
