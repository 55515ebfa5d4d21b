package de.rendavia.mobileservice.component

/**
 * Supplies the language code sent with every request and used for static content.
 */
fun interface LanguageProvider {
    fun get(): String
}
