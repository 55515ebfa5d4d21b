/*
 * A ripple coloured from the active palette's primary colour, so it must run inside a
 * MaterialTheme such as SharedComposeTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.shared.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

object RedRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(
        contentColor = MaterialTheme.colors.primary,
        lightTheme = true
    )

    /**
     * Pressed alpha is 0.5, stronger than the 0.24 used by GreyRippleTheme.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.24f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.5f
    )

}
