/*
 * Gives the abo screens one preset large button by wrapping the shared ClickableTextButton with a
 * fixed height, padding, corner radius and font size, plus a background and ripple that depend on
 * the theme. The file-level suppression lets this file compile against APIs that carry an
 * error-level deprecation.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.abo.composable

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.lorrerel.shared.compose.ClickableTextButton
import de.lorrerel.shared.compose.getThemedColor
import de.lorrerel.shared.compose.getThemedRippleTheme
import de.lorrerel.shared.compose.theme.GreyRippleTheme
import de.lorrerel.shared.compose.theme.WhiteRippleTheme
import de.lorrerel.shared.compose.theme.GreyDarkMode
import de.lorrerel.shared.compose.theme.LightGrey

/**
 * A button that spans the full width.
 *
 * @param text The text to display as button label.
 * @param onClick Will be triggered on button click.
 */
@Composable
public fun FullWidthButton(
    text: String,
    onClick: () -> Unit,
) {
    // No width modifier is passed. Height is fixed at 48 dp, and the inner box adds 72 dp on each
    // side, 144 dp in all around the label. The label uses the theme's primary color.
    ClickableTextButton(
        onClick = onClick,
        text = text,
        textColor = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Normal,
        outerSurfaceModifier = Modifier.height(48.dp),
        innerBoxModifier = Modifier.padding(horizontal = 72.dp),
        cornerRadius = 16.dp,
        backgroundColor = getThemedColor(GreyDarkMode, LightGrey),
        rippleTheme = getThemedRippleTheme(
            WhiteRippleTheme,
            GreyRippleTheme,
        ),
        fontSize = 16.sp,
    )
}
