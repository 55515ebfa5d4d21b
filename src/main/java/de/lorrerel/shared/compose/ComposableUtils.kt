/*
 * Composable helpers that pick one of two values from the system dark-mode setting. They read
 * isSystemInDarkTheme directly, so they ignore a darkTheme value passed to SharedComposeTheme. The
 * file-level suppression is what allows the deprecated RippleTheme type to be used here.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.shared.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun getThemedColor(
    darkColor: Color,
    lightColor: Color
) = when {
    isSystemInDarkTheme() -> darkColor
    else -> lightColor
}

/**
 * For example, getThemedRippleTheme(GreyRippleTheme, RedRippleTheme) gives GreyRippleTheme in dark
 * mode.
 */
@Composable
fun getThemedRippleTheme(
    darkModeRippleTheme: RippleTheme,
    lightModeRippleTheme: RippleTheme
) = when {
    isSystemInDarkTheme() -> darkModeRippleTheme
    else -> lightModeRippleTheme
}
