package de.lorrerel.abo.feature.germanyticket.ui.details.compose

/**
 * This handler is for previews only, and back clicks in the light-mode preview do nothing.
 */
private object LightModePreviewOnBackClick : () -> Unit {
    override operator fun invoke() { /* Not implemented for preview. */
    }
}
