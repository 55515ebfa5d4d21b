/*
 * Reusable Compose building blocks: a rounded, clickable top-bar navigation icon, matching fade-in
 * and fade-out transitions, and a single-line clickable text button. Both clickable composables
 * install a ripple theme through CompositionLocalProvider, so the clickable modifiers inside them
 * draw their press ripple from that theme. The file-level suppression lets the code compile
 * against APIs marked deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.shared.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.lorrerel.shared.compose.theme.RedRippleTheme

@Composable
fun TopBarNavigationIcon(onNavigationButtonClicked: () -> Unit,
                         navigationIconBackgroundColor: Color,
                         @DrawableRes imageRes: Int,
                         @StringRes imageContentDescription: Int = 0) {
    // Providing RedRippleTheme here is what colours the ripple that the clickable modifier below
    // draws.
    CompositionLocalProvider(LocalRippleTheme provides RedRippleTheme) {
        // Modifier order matters: padding comes before size, so the 4dp sits outside the 40dp
        // square. Clip comes before background and clickable, so both the fill and the ripple stay
        // inside the 16dp rounded corners. The semantics block marks the box as a button without
        // merging its children.
        Box(
            modifier = Modifier
                .semantics(mergeDescendants = false) { role = Role.Button }
                .padding(start = 4.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(navigationIconBackgroundColor)
                .clickable {
                    onNavigationButtonClicked()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Resource id 0 is never a valid string resource, so it works as a sentinel. With it,
            // the image gets a null description and screen readers announce only the button role.
            // The image is centred with its own align, even though the box defaults to TopStart.
            Image(
                painterResource(id = imageRes),
                // 0 means no content description
                contentDescription = if (imageContentDescription == 0) null else stringResource(
                    id = imageContentDescription
                ),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * Uses a tween of the given length with its default easing; the 300 ms default matches
 * fadeOutTransition, so paired transitions run equally long.
 */
@Composable
fun fadeInTransition(durationMillis: Int = 300): EnterTransition {
    return fadeIn(animationSpec = tween(durationMillis))
}

@Composable
fun fadeOutTransition(durationMillis: Int = 300): ExitTransition {
    return fadeOut(animationSpec = tween(durationMillis))
}

/**
 * Draws a flat, rounded text button whose click target is the inner Box. Default colours are read
 * from MaterialTheme.colors at the call site, and rippleTheme can replace the red ripple.
 */
@Composable
fun ClickableTextButton(onClick: () -> Unit, text: String,
                        textColor: Color = MaterialTheme.colors.primary,
                        fontWeight: FontWeight = FontWeight.Bold,
                        outerSurfaceModifier: Modifier = Modifier,
                        innerBoxModifier: Modifier = Modifier,
                        textModifier: Modifier = Modifier,
                        cornerRadius: Dp = 6.dp,
                        backgroundColor: Color = MaterialTheme.colors.surface,
                        rippleTheme: RippleTheme = RedRippleTheme,
                        fontSize: TextUnit = 16.sp,
                        textAlign: TextAlign? = null,
                        textDecoration: TextDecoration? = null) {
    // Wrap Buttons in CompositionLocalProvider to provide custom ripple color
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        // The Surface clips its content to the rounded shape, which keeps the ripple inside the
        // corners; elevation 0 keeps it flat.
        Surface(
            modifier = outerSurfaceModifier,
            shape = RoundedCornerShape(cornerRadius),
            color = backgroundColor,
            elevation = 0.dp
        ) {
            // innerBoxModifier comes first and clickable before padding, so the 6dp and 8dp
            // padding lies inside the touch area and the ripple.
            Box(
                modifier = innerBoxModifier
                    .clickable { onClick() }
                    .padding(horizontal = 6.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // maxLines 1, softWrap false and Ellipsis together keep a long label on one line
                // and cut its end off with an ellipsis, rather than wrapping it.
                Text(
                    modifier = textModifier,
                    text = text,
                    color = textColor,
                    fontWeight = fontWeight,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    fontSize = fontSize,
                )
            }
        }
    }
}
