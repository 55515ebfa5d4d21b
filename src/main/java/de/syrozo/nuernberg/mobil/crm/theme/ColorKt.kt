/*
 * Defines the red, text and grey colors for light and dark mode, and builds the two Material
 * palettes that MessengerTheme chooses between.
 */
package de.syrozo.nuernberg.mobil.crm.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val PrimaryTint = Color(0xffcf0000)
/**
 * This is the same red as PrimaryTint with alpha 0x61, which is 97 of 255 or about 38 percent
 * opacity.
 */
val PrimaryTintDisabled = Color(0x61cf0000)
val TextPrimary = Color(0xff454953)

val Grey = Color(0xffe7eaf0)

val PrimaryTintDarkMode = Color(0xffff0303)
val TextPrimaryDarkMode = Color(0xfff4f7fc)
/**
 * The dark-mode grey has the same value as the light-mode TextPrimary.
 */
val GreyDarkMode = Color(0xff454953)
val BackgroundDarkMode = Color(0xff1c1c1e)

val LightColors: Colors = lightColors(
    primary = PrimaryTint,
    primaryVariant = PrimaryTintDisabled,
    background = Color.White,
    surface = Color.White,
    onPrimary = Color.White,
    onBackground = TextPrimary,
    onSurface = TextPrimary
)

/**
 * The dark palette keeps the translucent light-mode red as primaryVariant instead of a dark-mode
 * red.
 */
val DarkColors: Colors = darkColors(
    primary = PrimaryTintDarkMode,
    primaryVariant = PrimaryTintDisabled,
    background = BackgroundDarkMode,
    surface = BackgroundDarkMode,
    onPrimary = Color.White,
    onBackground = TextPrimaryDarkMode,
    onSurface = TextPrimaryDarkMode
)
