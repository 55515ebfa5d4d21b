/*
 * Turns the ripple off: a transparent color with zero alpha in every interaction state leaves
 * nothing visible to draw.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.syrozo.nuernberg.mobil.crm.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * clears ripple indication
 */
object ClearRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Transparent

    /**
     * All four alphas are zero, so the ripple stays invisible.
     */
    @Composable
    override fun rippleAlpha() = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
