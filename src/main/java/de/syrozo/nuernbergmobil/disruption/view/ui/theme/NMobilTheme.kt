/*
 * Builds the app's Material theme from color and font resources in a shared R class, and exposes
 * those colors as extension functions on Colors. NMobilTheme picks darkColors or lightColors by
 * the system setting. It then copies every text style of the ambient typography with a white color
 * and a two-weight Roboto family, and hands colors and typography to MaterialTheme around the
 * caller's content. The Colors extensions read resources directly, so they must be called during
 * composition; the TextStyle helpers return modified copies.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import de.torvero.common.R

@Composable
fun NMobilTheme(content: @Composable () -> Unit) {
    // Both branches fill the same five slots from the same resources. The remaining slots and the
    // isLight flag come from the defaults of darkColors or lightColors, so only those differ
    // between the modes.
    val colors =
        if (isSystemInDarkTheme())
            darkColors(
                primary = colorResource(R.color.colorPrimary),
                secondaryVariant = colorResource(R.color.brightGreen),
                background = colorResource(R.color.colorPrimary),
                surface = colorResource(R.color.colorPrimary),
                onSurface = colorResource(R.color.black)
            )
        else
            lightColors(
                primary = colorResource(R.color.colorPrimary),
                secondaryVariant = colorResource(R.color.brightGreen),
                background = colorResource(R.color.colorPrimary),
                surface = colorResource(R.color.colorPrimary),
                onSurface = colorResource(R.color.black)
            )
    // This is read from the enclosing MaterialTheme before this one is installed, so a nested call
    // starts from the outer theme's styles rather than from plain Material defaults.
    val typography = MaterialTheme.typography
    // The receiver is ignored, so text is white on the blue background in both light and dark mode.
    val typographyColor = colors.typographyColor()
    // Only Normal and Bold faces are registered. Styles with other weights, such as the Light
    // weight of the default h1 and h2, are resolved by Compose's font matching against these two
    // files.
    val fontFamily =
        FontFamily(
            Font(R.font.roboto_regular, weight = FontWeight.Normal),
            Font(R.font.roboto_bold, weight = FontWeight.Bold))
    // All thirteen styles get the same color and family, while size, weight, letter spacing and
    // line height stay as in the copied typography.
    MaterialTheme(
        colors = colors,
        typography = typography.copy(
            h1 = typography.h1.copy(color = typographyColor, fontFamily = fontFamily),
            h2 = typography.h2.copy(color = typographyColor, fontFamily = fontFamily),
            h3 = typography.h3.copy(color = typographyColor, fontFamily = fontFamily),
            h4 = typography.h4.copy(color = typographyColor, fontFamily = fontFamily),
            h5 = typography.h5.copy(color = typographyColor, fontFamily = fontFamily),
            h6 = typography.h6.copy(color = typographyColor, fontFamily = fontFamily),
            subtitle1 = typography.subtitle1.copy(color = typographyColor, fontFamily = fontFamily),
            subtitle2 = typography.subtitle2.copy(color = typographyColor, fontFamily = fontFamily),
            body1 = typography.body1.copy(color = typographyColor, fontFamily = fontFamily),
            body2 = typography.body2.copy(color = typographyColor, fontFamily = fontFamily),
            button = typography.button.copy(color = typographyColor, fontFamily = fontFamily),
            caption = typography.caption.copy(color = typographyColor, fontFamily = fontFamily),
            overline = typography.overline.copy(color = typographyColor, fontFamily = fontFamily)),
        content = content)
}

/**
 * Returns a copy and leaves the receiver unchanged; color, size and family carry over from the
 * original style.
 */
@Composable
fun TextStyle.toBold() = copy(fontWeight = FontWeight.Bold)

/**
 * Chains with toBold, for example typography.body1.toBold().toColor(c) gives a bold body1 drawn in
 * c.
 */
@Composable
fun TextStyle.toColor(color: Color) = copy(color = color)

/**
 * Every style in NMobilTheme shares this value, so changing this one resource recolors all themed
 * text at once.
 */
@Composable
fun Colors.typographyColor(): Color {
    return colorResource(id = R.color.white)
}

/**
 * This accessor and each one below it resolves a fixed resource id through colorResource. The
 * result follows the resources of the current configuration, not the Colors instance it is called
 * on, so any Colors receiver gives the same value.
 */
@Composable
fun Colors.colorPrimary(): Color {
    return colorResource(id = R.color.colorPrimary)
}

@Composable
fun Colors.colorPrimaryDark(): Color {
    return colorResource(id = R.color.colorPrimaryDark)
}

@Composable
fun Colors.colorAccent(): Color {
    return colorResource(id = R.color.colorAccent)
}

@Composable
fun Colors.black(): Color {
    return colorResource(id = R.color.black)
}

@Composable
fun Colors.transparent(): Color {
    return colorResource(id = R.color.transparent)
}

@Composable
fun Colors.lightGray(): Color {
    return colorResource(id = R.color.lightGray)
}

@Composable
fun Colors.mediumGray(): Color {
    return colorResource(id = R.color.mediumGray)
}

@Composable
fun Colors.darkGray(): Color {
    return colorResource(id = R.color.darkGray)
}

@Composable
fun Colors.delayRed(): Color {
    return colorResource(id = R.color.delayRed)
}

@Composable
fun Colors.lightGreen(): Color {
    return colorResource(id = R.color.lightGreen)
}

@Composable
fun Colors.brightGreen(): Color {
    return colorResource(id = R.color.brightGreen)
}

@Composable
fun Colors.delayYellow(): Color {
    return colorResource(id = R.color.delayYellow)
}

@Composable
fun Colors.orange(): Color {
    return colorResource(id = R.color.orange)
}

@Composable
fun Colors.blue(): Color {
    return colorResource(id = R.color.blue)
}

@Composable
fun Colors.tab_text(): Color {
    return colorResource(id = R.color.tab_text)
}

@Composable
fun Colors.primary_button_enabled(): Color {
    return colorResource(id = R.color.primary_button_enabled)
}

@Composable
fun Colors.secondary_button_enabled(): Color {
    return colorResource(id = R.color.secondary_button_enabled)
}

@Composable
fun Colors.button_disabled(): Color {
    return colorResource(id = R.color.button_disabled)
}

@Composable
fun Colors.info_button_enabled(): Color {
    return colorResource(id = R.color.info_button_enabled)
}

@Composable
fun Colors.info_button_disabled(): Color {
    return colorResource(id = R.color.info_button_disabled)
}

@Composable
fun Colors.quaternary_button_enabled(): Color {
    return colorResource(id = R.color.quaternary_button_enabled)
}

@Composable
fun Colors.rounded_button_enabled(): Color {
    return colorResource(id = R.color.rounded_button_enabled)
}

@Composable
fun Colors.date_time_picker_background(): Color {
    return colorResource(id = R.color.date_time_picker_background)
}

@Composable
fun Colors.date_time_time_button_background(): Color {
    return colorResource(id = R.color.date_time_time_button_background)
}

/**
 * Renders the theme with no content, so the preview shows only its declared background, while
 * still resolving every color and font resource NMobilTheme reads.
 */
@Preview(backgroundColor = 0xFFFFFF)
@Composable
fun PreviewEasyMobilTheme() {
    NMobilTheme { }
}
