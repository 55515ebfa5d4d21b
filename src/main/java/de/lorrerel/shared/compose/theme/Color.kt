/*
 * Fixed colour constants and the two Material palettes built from them, one light and one dark.
 * SharedComposeTheme chooses between LightColors and DarkColors, and the ripple themes read
 * primary and onPrimary from whichever one is active. Several dark-mode colours reuse light-mode
 * values: GreyDarkMode equals TextPrimary, and TextPrimaryDarkMode equals LightGrey.
 */
package de.lorrerel.shared.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val PrimaryTint = Color(0xFFCF0000)
val PrimaryTintDisabled = Color(0x61CF0000) // PrimaryTint at 0x61 (about 38 %) alpha
val TextPrimary = Color(0xFF454953)
val Grey = Color(0xFFE7EAF0)
val LightGrey = Color(0xFFF4F7FC)
val PrimaryTintDarkMode = Color(0xFFFF0303)
val TextPrimaryDarkMode = Color(0xFFF4F7FC)
val GreyDarkMode = Color(0xFF454953)
val BackgroundDarkMode = Color(0xFF1C1C1E)

val LightColors: Colors = lightColors(
    primary = PrimaryTint,
    primaryVariant = PrimaryTintDisabled,
    background = Color.White,
    surface = Color.White,
    onPrimary = Color.White, // Text on primaryTint
    onBackground = TextPrimary, // Text on background
    onSurface = TextPrimary
)

/**
 * Both palettes share PrimaryTintDisabled as primaryVariant, so it is the same in light and dark
 * mode.
 */
val DarkColors: Colors = darkColors(
    primary = PrimaryTintDarkMode,
    primaryVariant = PrimaryTintDisabled,
    background = BackgroundDarkMode,
    surface = BackgroundDarkMode,
    onPrimary = Color.White, // Text on primaryTint
    onBackground = TextPrimaryDarkMode, // Text on background
    onSurface = TextPrimaryDarkMode
)
