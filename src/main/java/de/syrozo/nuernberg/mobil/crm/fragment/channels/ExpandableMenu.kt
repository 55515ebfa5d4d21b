/*
 * Draws a full-width menu that fades in and out over 300 ms when `expanded` changes, listing each
 * ExpandableMenuItem as a right-aligned label beside an icon, over a background that runs from
 * transparent into the theme surface color. ExpandableMenu passes each item's click callback,
 * title and icon to MenuItemRow, and ends the list with a spacer sized to the bottom navigation
 * bar inset. getMenuGradientBackgroundColors supplies the gradient stops and must be called during
 * composition, because it reads MaterialTheme. PreviewExpandableMenu renders two sample entries
 * inside MessengerTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.theme.ClearRippleTheme
import de.syrozo.nuernberg.mobil.crm.theme.MessengerTheme

@Composable
fun ExpandableMenu(expanded: Boolean, content: List<ExpandableMenuItem>, hideMenu: () -> Unit) {
    // The outer Box keeps the menu at full width, and the faded column is laid out inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // When `expanded` turns false, the column fades out over 300 ms and then leaves
        // composition, so its rows can no longer be tapped once hidden.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            // The background is applied before the 72 dp top padding, so the gradient also covers
            // that padded strip. The strip therefore starts fully transparent, and the first row
            // begins only after it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            getMenuGradientBackgroundColors()
                        )
                    )
                    .padding(top = 72.dp)
            ) {

                // Each row gets ClearRippleTheme, so taps use that ripple instead of the default
                // one. An empty `content` list still renders the trailing spacer over the
                // gradient.
                items(content) { menuItem ->
                    CompositionLocalProvider(LocalRippleTheme provides ClearRippleTheme) {
                        // Only the resource ids and the callback are passed on; MenuItemRow
                        // resolves the string itself.
                        MenuItemRow(menuItem.onItemClicked, menuItem.title, menuItem.icon)
                    }
                }

                // The spacer adds 16 dp of padding, then the bottom navigation-bar inset, then 30
                // dp of height. With a 48 dp bar, that gives 16 + 48 + 30 = 94 dp of gradient
                // below the last row, which keeps that row clear of the system bar.
                item {
                    Spacer(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(
                                WindowInsets.navigationBars.only(
                                    WindowInsetsSides.Bottom,
                                ).asPaddingValues()
                            )
                            .fillMaxWidth()
                            .height(30.dp)
                    )
                }
            }
        }

    }
}

/**
 * `title` is a string resource id and `icon` a drawable id, and both are resolved here during
 * composition.
 */
@Composable
private fun MenuItemRow(onItemClicked: () -> Unit, title: Int, @DrawableRes icon: Int) {
    // The resolved label is used twice: as the visible text and as the row's accessibility
    // description.
    val text = stringResource(title)
    // The semantics block marks the whole row as a button carrying the label. The padding comes
    // before `clickable`, so the 8 dp vertical and 8/18 dp horizontal margins stay outside the
    // touch area.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(start = 8.dp, end = 18.dp)
            .semantics(mergeDescendants = false) {
                // This is the only place the label enters semantics, because the Text clears its
                // own semantics and the Image passes a null description. Without that, screen
                // readers would announce the label twice.
                contentDescription = text
                role = Role.Button
            }
            .clickable(
                onClick = onItemClicked
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the text all the width left after the 42 dp icon box. `TextAlign.End`
        // pushes the label against the icon, so the labels of all rows end at the same x position.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 4.dp)
                .weight(1f)
                .clearAndSetSemantics { },
            color = colorResource(id = R.color.shared_text_primary),
            fontSize = 18.sp,
            textAlign = TextAlign.End
        )
        // The fixed 42 dp width keeps the icons in one aligned column whatever the drawable's own
        // width; each icon gets 8 dp padding and sits at the start of the box.
        Box(
            modifier = Modifier.width(42.dp)
        ) {
            Image(
                painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterStart)
            )
        }
    }
}


/**
 * The preview passes `expanded = true`, so the list is visible at once, and every callback is an
 * empty lambda.
 */
@Composable
fun PreviewExpandableMenu() {
    val menuItems = listOf(
        ExpandableMenuItem(
            title = R.string.menu_help,
            icon = R.drawable.ic_menu_help,
            onItemClicked = { }
        ),
        ExpandableMenuItem(
            title = R.string.menu_settings,
            icon = R.drawable.ic_settings,
            onItemClicked = { }
        )
    )
    MessengerTheme {
        ExpandableMenu(expanded = true, menuItems, {})
    }
}


// Fades from transparent into the surface color, then stays opaque for the rest of the menu.
@Composable
fun getMenuGradientBackgroundColors(): List<Color> = listOf(
    Color.Transparent,
    MaterialTheme.colors.surface.copy(0.1f),
    MaterialTheme.colors.surface.copy(0.2f),
    MaterialTheme.colors.surface.copy(0.3f),
    MaterialTheme.colors.surface.copy(0.4f),
    MaterialTheme.colors.surface.copy(0.5f),
    MaterialTheme.colors.surface.copy(0.6f),
    MaterialTheme.colors.surface.copy(0.7f),
    MaterialTheme.colors.surface.copy(0.8f),
    MaterialTheme.colors.surface.copy(0.83f),
    MaterialTheme.colors.surface.copy(0.87f),
    MaterialTheme.colors.surface.copy(0.90f),
    MaterialTheme.colors.surface.copy(0.91f),
    MaterialTheme.colors.surface.copy(0.92f),
    MaterialTheme.colors.surface.copy(0.93f),
    MaterialTheme.colors.surface.copy(0.94f),
    MaterialTheme.colors.surface.copy(0.95f),
    MaterialTheme.colors.surface.copy(0.96f),
    MaterialTheme.colors.surface.copy(0.97f),
    MaterialTheme.colors.surface.copy(0.98f),
    MaterialTheme.colors.surface.copy(0.99f),
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
    MaterialTheme.colors.surface,
)
