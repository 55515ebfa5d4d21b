/*
 * Ignores the given string and does nothing, for use in previews.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

private object DarkModePreviewOnChangeDataClick : (String) -> Unit {
    override operator fun invoke(it: String) { /* Not implemented for preview. */
    }
}
