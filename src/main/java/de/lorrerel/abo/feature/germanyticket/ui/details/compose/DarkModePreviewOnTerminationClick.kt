package de.lorrerel.abo.feature.germanyticket.ui.details.compose

/**
 * This handler is for previews only, and termination clicks in the dark-mode preview have no
 * effect.
 */
private object DarkModePreviewOnTerminationClick : () -> Unit {
    override operator fun invoke() { /* Not implemented for preview. */
    }
}
