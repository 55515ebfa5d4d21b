/*
 * Shared Compose pieces for the Germany ticket subscription screens: a full-screen loading
 * spinner, a full-screen error message with a retry button, a top app bar with a centred title and
 * a back icon, and a fade-only wrapper around AnimatedVisibility. The loading, error and app bar
 * views paint the theme's surface colour, so they match the screen behind them. None of them keeps
 * state of its own: callers pass in callbacks, resource ids and visibility flags, and
 * recomposition follows the caller's state. The previews wrap the error view and the app bar in
 * SharedComposeTheme.
 */
package de.lorrerel.abo.feature.germanyticket.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.abo.R
import de.lorrerel.abo.composable.FullWidthButton
import de.lorrerel.shared.compose.TopBarNavigationIcon
import de.lorrerel.shared.compose.fadeInTransition
import de.lorrerel.shared.compose.fadeOutTransition
import de.lorrerel.shared.compose.getThemedColor
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.compose.theme.Grey
import de.lorrerel.shared.compose.theme.GreyDarkMode

@Composable
internal fun LoadingContent() {
    // Fills the whole available space with the surface colour, so while loading the spinner is the
    // only thing visible, centred in that space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = MaterialTheme.colors.primary)
    }
}

@Composable
internal fun ErrorView(
    doOnRetry: () -> Unit,
) {
    // The background comes before the padding in the modifier chain, so the colour covers the full
    // area and the 24dp only insets the text and button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(id = R.string.abo_germany_ticket_subscription_error_message),
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        // Fixed 32dp gap between the error message and the retry button.
        Spacer(modifier = Modifier.height(32.dp))
        // Each click calls doOnRetry; this view does not track whether a retry is already running,
        // so repeated taps call it repeatedly.
        FullWidthButton(
            text = stringResource(id = R.string.abo_germany_ticket_subscription_error_message_retry),
            onClick = { doOnRetry() },
        )
    }
}

@Preview
@Composable
fun PreviewErrorView() {
    SharedComposeTheme {
        ErrorView(doOnRetry = {})
    }
}

@Preview
@Composable
fun PreviewErrorViewDarkMode() {
    SharedComposeTheme {
        ErrorView(doOnRetry = {})
    }
}

/**
 * The title and icon are resource ids resolved here. elevation has no default and follows
 * defaulted parameters, so callers usually pass it by name, as the previews do. By default the
 * icon is the shared back arrow with its TalkBack label.
 */
@Composable
fun GermanyButtonTopAppBar(
    @StringRes title: Int,
    onBackPressed: () -> Unit,
    @DrawableRes navigationIcon: Int = de.lorrerel.shared.R.drawable.shared_ic_arrow_back,
    @StringRes navigationIconDescription: Int = de.lorrerel.shared.R.string.shared_talkback_back,
    elevation: Dp,
) {
    // The title fills the width of its slot and is centred, limited to one line with an ellipsis;
    // the actions slot is left empty.
    TopAppBar(
        title = {
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // Marks the title as a heading so screen readers can jump straight to it.
                        heading()
                    },
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                ),
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            TopBarNavigationIcon(
                onNavigationButtonClicked = { onBackPressed() },
                navigationIconBackgroundColor = getThemedColor(GreyDarkMode, Grey),
                imageRes = navigationIcon,
                imageContentDescription = navigationIconDescription,
            )
        },
        actions = {},
        backgroundColor = MaterialTheme.colors.surface,
        elevation = elevation,
    )
}

/**
 * Shows or hides content with only the shared fade in and fade out transitions. modifier has no
 * default, so every caller must supply one. content runs inside AnimatedVisibilityScope, so it can
 * add its own per-child animations.
 */
@Composable
fun FadingAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeInTransition(),
        exit = fadeOutTransition(),
        content = content,
    )
}

/**
 * Previews the app bar with a 16dp elevation and the default back icon.
 */
@Preview
@Composable
fun PreviewGermanyTicketTopAppBarLightMode() {
    SharedComposeTheme {
        GermanyButtonTopAppBar(
            title = R.string.abo_germany_ticket_subscription_start_date,
            onBackPressed = {},
            elevation = 16.dp,
        )
    }
}

@Preview
@Composable
fun PreviewGermanyTicketTopAppBarDarkMode() {
    SharedComposeTheme {
        GermanyButtonTopAppBar(
            title = R.string.abo_germany_ticket_subscription_start_date,
            onBackPressed = {},
            elevation = 16.dp,
        )
    }
}
