/*
 * A ripple with a fixed grey content colour, independent of the active palette.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.shared.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

object GreyRippleTheme : RippleTheme {

    /**
     * lightTheme is always true, so the ripple colour is derived as for a light theme even in dark
     * mode.
     */
    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(
        contentColor = GreyDarkMode,
        lightTheme = true
    )

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.24f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.24f
    )

}
