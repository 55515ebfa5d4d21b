package de.lorrerel.abo.feature.germanyticket.ui.details.compose

/**
 * This handler is for previews only, and termination clicks in the light-mode preview have no
 * effect.
 */
private object LightModePreviewOnTerminationClick : () -> Unit {
    override operator fun invoke() { /* Not implemented for preview. */
    }
}
