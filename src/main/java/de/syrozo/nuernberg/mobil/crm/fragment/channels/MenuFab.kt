/*
 * Draws a stateless floating action button whose background, icon tint and icon rotation animate
 * whenever the caller changes expanded, so the caller must toggle that flag from onFabClicked for
 * anything to change. All three values are animated state read during composition, so each
 * recomposition with a new expanded value starts animations toward the new targets. The file-wide
 * suppression lets the file compile against APIs marked with deprecation errors.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.syrozo.nuernberg.mobil.crm.fragment.channels

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.lorrerel.shared.compose.getThemedColor
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.theme.ClearRippleTheme
import de.syrozo.nuernberg.mobil.crm.theme.MessengerTheme
import de.syrozo.nuernberg.mobil.crm.theme.Grey
import de.syrozo.nuernberg.mobil.crm.theme.GreyDarkMode

@Composable
fun MenuFab(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onFabClicked: () -> Unit = {},
) {
    val backgroundColor by animateColorAsState(
        if (expanded) {
            getThemedColor(GreyDarkMode, Grey)
        } else {
            MaterialTheme.colors.primary
        }
    )

    // Turns the icon to 45 degrees when expanded over 500 ms. The lambda adapts Android's
    // OvershootInterpolator with tension 2 into Compose easing, so the angle swings past 45 before
    // settling, and likewise dips below 0 when collapsing.
    val imageRotation by animateFloatAsState(
        targetValue = if (expanded) {
            45f
        } else {
            0f
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = {
                OvershootInterpolator(2f).getInterpolation(it)
            }
        )
    )

    // Collapsed, the icon tint is onPrimary; expanded, getThemedColor chooses between onPrimary
    // and primary.
    val tintColor by animateColorAsState(
        if (expanded) {
            getThemedColor(
                lightColor = MaterialTheme.colors.onPrimary,
                darkColor = MaterialTheme.colors.primary
            )
        } else {
            MaterialTheme.colors.onPrimary
        }
    )

    CompositionLocalProvider(LocalRippleTheme provides ClearRippleTheme)    {
        // The padding sits outside the 49 dp size, so the button takes up 65 dp horizontally and
        // 81 dp vertically, and any caller modifier wraps both.
        FloatingActionButton(
            onClick = onFabClicked,
            modifier = modifier
                .padding(
                    end = 16.dp,
                    bottom = 32.dp,
                )
                .size(49.dp),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = backgroundColor,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp,
            )
        ) {
            // The spoken description names the action a tap will perform: close when expanded,
            // open otherwise.
            Image(
                painter = painterResource(id = R.drawable.ic_groups_plus_open_menu),
                contentDescription = stringResource(if (expanded) R.string.talkback_close_menu else R.string.talkback_open_menu),
                modifier = Modifier
                    .size(26.dp)
                    .rotate(imageRotation),
                colorFilter = ColorFilter.tint(color = tintColor)
            )
        }
    }
}

/**
 * Previews render both states inside MessengerTheme.
 */
@Preview(showBackground = true)
@Composable
fun MenuFabExpandedPreview() {
    MessengerTheme {
        MenuFab(expanded = true)
    }
}

@Preview(showBackground = true)
@Composable
fun MenuFabCollapsedPreview() {
    MessengerTheme {
        MenuFab()
    }
}
