package de.lorrerel.abo.feature.germanyticket.ui.details.compose

/**
 * This handler is for previews only, and back clicks in the dark-mode preview do nothing.
 */
private object DarkModePreviewOnBackClick : () -> Unit {
    override operator fun invoke() { /* Not implemented for preview. */
    }
}
