/*
 * Tints ripples with the current Material primary color and sets fixed opacities for each
 * interaction state, giving components under this theme a primary-colored ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.syrozo.nuernberg.mobil.crm.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

/**
 * sets primary color in ripple indication
 */
object PrimaryRippleTheme : RippleTheme {
    /**
     * Reads colors.primary during composition, so the ripple follows whichever palette the
     * enclosing MaterialTheme provides.
     */
    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(
        MaterialTheme.colors.primary,
        true
    )

    /**
     * Pressed is the strongest at 0.25 and hovered the faintest at 0.08.
     */
    @Composable
    override fun rippleAlpha() = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.24f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.25f
    )
}
