/*
 * A ripple coloured from the active palette's onPrimary, which is white in both palettes. It must
 * run inside a MaterialTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.shared.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

object WhiteRippleTheme : RippleTheme {

    /**
     * lightTheme is fixed to true whatever the system mode.
     */
    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(
        contentColor = MaterialTheme.colors.onPrimary,
        lightTheme = true
    )

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.24f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.5f
    )

}
