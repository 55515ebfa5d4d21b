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
import de.lorrerel.shared.compose.theme.greyDarkMode
import de.lorrerel.shared.compose.theme.lightGrey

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
    // The 48 dp height matches the usual minimum touch target size. The background colour and
    // ripple are chosen per theme through getThemedColor and getThemedRippleTheme, so the button
    // stays visible in both light and dark mode.
    ClickableTextButton(
        onClick = onClick,
        text = text,
        textColor = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Normal,
        modifier = Modifier.height(48.dp),
        buttonModifier = Modifier.padding(horizontal = 72.dp),
        borderRadius = 16.dp,
        colorLightMode = getThemedColor(greyDarkMode, lightGrey),
        rippleTheme = getThemedRippleTheme(
            WhiteRippleTheme,
            GreyRippleTheme,
        ),
        fontSize = 16.sp,
    )
}
