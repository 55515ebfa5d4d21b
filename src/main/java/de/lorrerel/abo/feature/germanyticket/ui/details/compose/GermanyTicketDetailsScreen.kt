/*
 * Shows the details of a Germany ticket subscription and switches between a loading indicator and
 * the loaded content according to the collected UI state. The content is a scaffold whose top bar
 * and lazy list share one LazyListState. Scrolling past the first item raises the bar's elevation
 * through an animated transition. The list is built from the state's detail entries, each mapped
 * by its kind to a card, a data row, a duration hint, a spacer or a termination button. User
 * actions go straight to the caller's callbacks, and the change-data callback receives an already
 * resolved dialog text.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import android.content.res.Configuration

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.ui.FadingAnimatedVisibility
import de.lorrerel.abo.feature.germanyticket.core.ui.GermanyButtonTopAppBar
import de.lorrerel.abo.feature.germanyticket.core.ui.LoadingContent
import de.lorrerel.abo.feature.germanyticket.core.ui.germanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.ui.germanyTicketUserSubscriptionData
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails
import de.lorrerel.abo.feature.germanyticket.ui.details.viewmodel.GermanyTicketDetailsViewModel
import de.lorrerel.shared.compose.ClickableTextButton
import de.lorrerel.shared.compose.getThemedColor
import de.lorrerel.shared.compose.getThemedRippleTheme
import de.lorrerel.shared.compose.theme.GreyRippleTheme
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.compose.theme.WhiteRippleTheme
import de.lorrerel.shared.compose.theme.Grey
import de.lorrerel.shared.compose.theme.GreyDarkMode
import de.lorrerel.shared.compose.theme.LightGrey
import de.lorrerel.shared.utils.StringProvider
import de.lorrerel.shared.utils.extensions.isNullOrFalse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point of the screen: it reads the state flow and stacks two full-size fading blocks in the
 * same space. The loader block shows only when isLoading is exactly true. The content block's
 * visibility comes from isLoading.isNullOrFalse().
 */
@Composable
fun GermanyTicketDetailsScreen(
    uiStateFlow: StateFlow<GermanyTicketDetailsViewModel.GermanyTicketDetailsUiState>,
    onBackButtonClicked: () -> Unit,
    onChangeDataClicked: (dialogText: String) -> Unit,
    onSubscriptionTerminationButtonClicked: () -> Unit
) {
    // collectAsState starts from the flow's current value and recomposes this function on every
    // new emission, so both visibility checks below always see the same snapshot.
    val uiState by uiStateFlow.collectAsState()

    FadingAnimatedVisibility(
        visible = uiState.isLoading.isNullOrFalse(),
        modifier = Modifier.fillMaxSize()
    ) {
        // The list state is created here rather than inside the list so that the top bar and the
        // list read and write the same scroll position.
        val scrollState = rememberLazyListState()
        // derivedStateOf turns the continuously changing scroll index into a Boolean. The top bar
        // therefore recomposes only when the index crosses between 0 and 1, not on every scrolled
        // pixel.
        val showElevation by remember { derivedStateOf { scrollState.showElevation } }

        Scaffold(
            topBar = {
                GermanyTicketDetailsTopBar(
                    onBackButtonClicked = onBackButtonClicked,
                    showElevation = showElevation
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Receives the shared scroll state, so scrolling this list is what drives the
                // elevation passed to the top bar above.
                GermanyTicketCardHolderInformation(
                    uiState = uiState,
                    onChangeDataClicked = onChangeDataClicked,
                    lazyListState = scrollState,
                    onSubscriptionTerminationButtonClicked = onSubscriptionTerminationButtonClicked
                )
            }
        }
    }

    FadingAnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = uiState.isLoading == true
    ) {
        // Shown while isLoading is true.
        ItemListLoadingIndicator()
    }
}

@Suppress("DuplicatedCode")
@Composable
internal fun GermanyTicketDetailsTopBar(
    onBackButtonClicked: () -> Unit,
    showElevation: Boolean
) {
    // The transition follows showElevation, and animateDp maps its target to 4 dp when raised and
    // 0 dp when flat. For example, scrolling so the second item becomes the first visible flips
    // the target, and the elevation animates from 0 to 4 dp over the 300 ms spec.
    val transition = updateTransition(showElevation, label = "")
    val elevation by transition.animateDp(
        transitionSpec = { topBarElevationSpec() },
        label = ""
    ) { shouldElevate ->
        if (shouldElevate) 4.dp else 0.dp
    }

    // In dark theme the elevation is forced to 0 dp, so the animated value is only used in light
    // theme.
    GermanyButtonTopAppBar(
        R.string.abo_germany_ticket_top_bar_title,
        onBackButtonClicked,
        elevation = if (isSystemInDarkTheme()) 0.dp else elevation
    )
}

private fun LazyListScope.addPaymentInformationItem(
    germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
    onChangePaymentInformationClicked: (String) -> Unit
) {
}

/**
 * Draws the ticket card image with the subscriber's name over its lower edge and a banner in the
 * top-right corner. The banner is drawn last, so it paints over the card.
 */
@Composable
fun GermanyTicketCard(
    germanyTicketCardData: GermanyTicketSubscriptionDetails.CardUiData
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // The inner box is inset 8 dp on each side and a further 12 dp from the top. The banner
        // aligned to the outer box's top end therefore sits higher and further right than the card
        // image, overlapping its corner.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp)
                .padding(top = 12.dp)
                .align(Alignment.Center)
        ) {
            val imeagePainter = painterResource(id = R.drawable.abo_germany_ticket_card)
            // The ratio comes from the drawable's intrinsic width divided by its height, so the
            // image keeps its proportions at any width. For example, an intrinsic size of 1000 by
            // 630 gives about 1.59, and a 320 dp wide card becomes about 201 dp tall.
            val aspectRatio = imeagePainter.intrinsicSize.width / imeagePainter.intrinsicSize.height

            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio),
                painter = imeagePainter,
                contentDescription = null
            )

            // The name is pinned to the bottom centre of the card with 10 dp below and 32 dp on
            // each side. It stays on one line and is cut with an ellipsis when too long. For
            // example, a first name "Anna" with a blank last name yields an empty string.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .padding(horizontal = 32.dp),
                // The name is only shown when both first and last name are present.
                text = germanyTicketCardData
                    .takeIf { !it.subscriberFirstName.isNullOrBlank() && !it.subscriberLastName.isNullOrBlank() }
                    ?.let { "${it.subscriberFirstName ?: ""} ${it.subscriberLastName ?: ""}" }
                    ?: "",
                fontSize = 15.sp,
                color = getThemedColor(GreyDarkMode, MaterialTheme.colors.onSurface),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Aligned to the top end of the outer box, which ignores the inner box's extra insets.
        Image(
            modifier = Modifier.align(Alignment.TopEnd),
            painter = painterResource(id = R.drawable.abo_germany_ticket_free_minutes_banner),
            contentDescription = null
        )
    }
}

/**
 * Builds the scrollable list from the state's detail entries. When the list is null or empty,
 * nothing is emitted at all, not even the surface background.
 */
@Composable
internal fun GermanyTicketCardHolderInformation(
    uiState: GermanyTicketDetailsViewModel.GermanyTicketDetailsUiState,
    onChangeDataClicked: (String) -> Unit,
    lazyListState: LazyListState,
    onSubscriptionTerminationButtonClicked: () -> Unit
) {
    val subscriptionDetails = uiState.subscriptionDetails
    if (subscriptionDetails.isNullOrEmpty().not()) {
        // spacedBy adds 16 dp between every pair of items, spacer items included. A Spacer entry
        // with dpInInt 8 therefore leaves 16 + 8 + 16 = 40 dp between its neighbours.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.surface)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            state = lazyListState
        ) {
            // Each entry becomes exactly one lazy item, in list order. No keys are given, so items
            // are identified by position, and reordering the list recreates their state.
            uiState.subscriptionDetails?.forEach { details ->
                when (details) {
                    is GermanyTicketSubscriptionDetails.CardUiData -> {
                        item {
                            GermanyTicketCard(details)
                        }
                    }

                    is GermanyTicketSubscriptionDetails.CardDetail -> {
                        item {
                            GermanyTicketSubscriptionDataItemRow(
                                subscriptionDetail = details,
                                onChangeDataClicked = onChangeDataClicked
                            )
                        }
                    }

                    is GermanyTicketSubscriptionDetails.DurationInfo -> {
                        item {
                            GermanyTicketSubscriptionDurationInfo()
                        }
                    }

                    is GermanyTicketSubscriptionDetails.Spacer -> {
                        item {
                            // dpInInt is taken as density-independent pixels; this height is added
                            // on top of the list's own 16 dp spacing.
                            Spacer(
                                modifier = Modifier
                                    .height(details.dpInInt.dp)
                            )
                        }
                    }

                    is GermanyTicketSubscriptionDetails.TerminationButton -> {
                        item {
                            // The lambda passed in is handed straight to the button; the list adds
                            // no behaviour of its own.
                            SubscriptionTerminationButton(onSubscriptionTerminationButtonClicked)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One labelled data row: a bold title from a string resource above the plain content text, and an
 * edit button only when the detail carries change-dialog data.
 */
@Composable
fun GermanyTicketSubscriptionDataItemRow(
    subscriptionDetail: GermanyTicketSubscriptionDetails.CardDetail,
    onChangeDataClicked: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the optional button. Merged
        // semantics make accessibility services read the title and content as one node.
        Column(
            modifier = Modifier
                .weight(1f)
                .semantics(mergeDescendants = true) {}
        ) {
            Text(
                text = stringResource(id = subscriptionDetail.title),
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = subscriptionDetail.content,
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp
            )
        }

        val informationChangeDialogData = subscriptionDetail.informationChangeDialogData
        // Without dialog data, neither the spacer nor the button is emitted, so the text column
        // spans the whole row.
        if (informationChangeDialogData != null) {
            Spacer(modifier = Modifier.width(8.dp))

            Card(
                modifier = Modifier.size(40.dp),
                shape = RoundedCornerShape(14.dp),
                elevation = 2.dp,
            ) {
                // The callback receives this resolved dialog text.
                val infoText = stringResource(id = informationChangeDialogData.dialogText)
                // The click lambda is remembered per callback and text, so it keeps its identity
                // across recompositions. It is rebuilt only when either value changes, for example
                // after a locale change alters infoText.
                val onClickAction = remember(onChangeDataClicked, infoText) {
                    { onChangeDataClicked(infoText) }
                }

                // The click handler is on this inner box, so the clickable region is the box's
                // bounds inside the 40 dp card rather than the card's own modifier.
                Box(
                    modifier = Modifier.clickable(onClick = onClickAction)
                ) {
                    Image(
                        modifier = Modifier
                            .padding(12.dp),
                        painter = painterResource(id = R.drawable.abo_pencil),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Information row: a round icon with a soft halo on the left, and the duration explanation text
 * beside it, both aligned to the top.
 */
@Composable
fun GermanyTicketSubscriptionDurationInfo() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 40 dp circle filled with a radial gradient, from the primary colour at half opacity to
        // transparent. Around the centred 28 dp icon card, this leaves a 6 dp halo on every side.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            MaterialTheme.colors.primary.copy(0.5f),
                            Color.Transparent
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Card(
                modifier = Modifier.size(28.dp).clip(CircleShape),
                backgroundColor = getThemedColor(GreyDarkMode, Grey),
                elevation = 2.dp,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.abo_information),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The text has no weight, so it takes whatever width remains after the 40 dp icon and the
        // 8 dp spacer, and wraps onto further lines if needed.
        Text(
            text = stringResource(id = R.string.abo_germany_ticket_duration_information),
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp
        )
    }
}

/**
 * Full-width text button with a fixed height of 48 dp. The 16 dp bottom padding keeps it clear of
 * the list's end when it is the last entry.
 */
@Composable
fun SubscriptionTerminationButton(
    onSubscriptionTerminationButtonClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Colours and ripple come from themed helpers that take a dark-mode value and a light-mode
        // value, so the button adapts to the current theme.
        ClickableTextButton(
            text = stringResource(id = R.string.abo_germany_ticket_subscription_termination),
            onClick = { onSubscriptionTerminationButtonClicked() },
            textColor = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Normal,
            outerSurfaceModifier = Modifier.fillMaxWidth(),
            innerBoxModifier = Modifier.height(48.dp),
            backgroundColor = getThemedColor(GreyDarkMode, LightGrey),
            rippleTheme = getThemedRippleTheme(WhiteRippleTheme, GreyRippleTheme),
            fontSize = 16.sp,
        )
    }
}

/**
 * Light-theme preview. It builds its state from the data manager's createDetailsList with the
 * sample subscription and customer, so the preview shows the same entry order as real data.
 * isLoading is left at the state's default.
 */
@Preview
@Composable
fun PreviewGermanyTicketDetailsScreenLightMode() {
    // The string provider is built from the preview's context, so createDetailsList can resolve
    // resources while rendering the preview.
    val stringProvider = StringProvider(context = LocalContext.current)
    SharedComposeTheme {
        GermanyTicketDetailsScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketDetailsViewModel.GermanyTicketDetailsUiState(
                    subscriptionDetails = GermanyTicketDetailsDataManager.createDetailsList(
                        stringProvider = stringProvider,
                        germanyTicketSubscriptionData = germanyTicketUserSubscriptionData,
                        customer = germanyTicketCustomer
                    )
                )
            ),
            onBackButtonClicked = {},
            onChangeDataClicked = {},
            onSubscriptionTerminationButtonClicked = {}
        )
    }
}

/**
 * The same preview in night mode, drawn on a fixed dark background so the dark-theme colour
 * choices above can be checked.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    backgroundColor = 0xFF232121
)
@Composable
fun PreviewGermanyTicketDetailsScreenDarkMode() {
    // Built the same way as in the light preview, so the two previews differ only in uiMode and
    // background.
    val stringProvider = StringProvider(context = LocalContext.current)
    SharedComposeTheme {
        GermanyTicketDetailsScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketDetailsViewModel.GermanyTicketDetailsUiState(
                    subscriptionDetails = GermanyTicketDetailsDataManager.createDetailsList(
                        stringProvider = stringProvider,
                        germanyTicketSubscriptionData = germanyTicketUserSubscriptionData,
                        customer = germanyTicketCustomer
                    )
                )
            ),
            onBackButtonClicked = {},
            onChangeDataClicked = {},
            onSubscriptionTerminationButtonClicked = {}
        )
    }
}

/**
 * True once the first item has scrolled out of view; the top bar is raised from then on.
 */
private val LazyListState.showElevation: Boolean
    get() = firstVisibleItemIndex > 0

/**
 * Raising and lowering the top bar both animate over 300 ms.
 */
private fun Transition.Segment<Boolean>.topBarElevationSpec(): FiniteAnimationSpec<Dp> =
    tween(durationMillis = 300)

/**
 * Wraps the shared LoadingContent so the screen's loading block has one local call site.
 */
@Composable
private fun ItemListLoadingIndicator() {
    LoadingContent()
}
