/*
 * Chooses a language code from the device's default locale, falling back to a configured one.
 */
package de.rendavia.ticketmanager.core

import java.util.Locale

internal class LanguageProvider(
    private val supportedLanguageCodes: Set<String>,
    private val fallback: String,
) : de.rendavia.mobileservice.component.LanguageProvider {

    override fun get(): String {
        val systemDefaultLocale = Locale.getDefault()
        // With supported codes de and en, a French default locale returns the fallback.
        return systemDefaultLocale.language.takeIf { supportedLanguageCodes.contains(it) }
            ?: fallback
    }
}
