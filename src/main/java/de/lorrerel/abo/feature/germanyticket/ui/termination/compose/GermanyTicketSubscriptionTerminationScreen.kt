/*
 * Renders the subscription termination screen from a flow of UI state. The entry composable
 * collects the flow and fades between a content scaffold, an error scaffold and a centered
 * progress indicator, based on the loading, data and error fields. The content is a lazy column
 * built one item per entry of the state's data list, where each data kind maps to a spacer, title,
 * date picker, reason card or terminate button. The date strings and every user action arrive as
 * parameters, so a selection leaves through a callback and comes back only as a new state
 * emission. The composables themselves hold only scroll, menu-open and animation state, and the
 * previews feed fixed states through a MutableStateFlow.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.ui.FadingAnimatedVisibility
import de.lorrerel.abo.feature.germanyticket.core.ui.GermanyButtonTopAppBar
import de.lorrerel.abo.feature.germanyticket.core.ui.ErrorView
import de.lorrerel.abo.feature.germanyticket.ui.termination.datamanager.GermanyTicketSubscriptionTerminationDataManager
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel.GermanyTicketSubscriptionTerminationUiState
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason
import de.lorrerel.shared.compose.fadeInTransition
import de.lorrerel.shared.compose.fadeOutTransition
import de.lorrerel.shared.compose.ClickableTextButton
import de.lorrerel.shared.compose.getThemedColor
import de.lorrerel.shared.compose.getThemedRippleTheme
import de.lorrerel.shared.compose.theme.GreyRippleTheme
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.compose.theme.WhiteRippleTheme
import de.lorrerel.shared.compose.theme.GreyDarkMode
import de.lorrerel.shared.compose.theme.LightGrey
import de.lorrerel.shared.utils.extensions.isNullOrFalse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Composable function for the Germany Ticket Subscription Termination Screen.
 *
 * This function displays the appropriate UI based on the current UI state. It handles the following states:
 *   - Data loading: Displays a loading indicator.
 *   - Success: Displays the termination data and options.
 *   - Error: Displays an error message and retry option.
 *
 */
@Composable
fun GermanyTicketSubscriptionTerminationScreen(
    uiStateFlow: StateFlow<GermanyTicketSubscriptionTerminationUiState>,
    onBackButtonClicked: () -> Unit,
    terminationDateValues: SnapshotStateList<String>,
    onTerminationDateSelected: (position: Int) -> Unit,
    doOnErrorRetry: () -> Unit,
    onTerminationReasonSelected: (SubscriptionTerminationReason) -> Unit,
    onTerminationClicked: () -> Unit
) {
    // Each visibility block below reads uiState.value, so this composable recomposes on every
    // emission and reevaluates all three conditions together.
    val uiState = uiStateFlow.collectAsState()
    // Content shows when the data list is non-empty and isLoading passes isNullOrFalse. The
    // loading branch uses == true, so a null isLoading counts as not loading. For example, three
    // data entries with isLoading null show the content and hide the spinner. The three conditions
    // are evaluated independently, so which branches are visible depends only on the combination
    // of fields in the state.
    FadingAnimatedVisibility(
        !uiState.value.dataList.isNullOrEmpty() && uiState.value.isLoading.isNullOrFalse(),
        Modifier.fillMaxSize()
    ) {
        // Created inside the content block and passed to both the list and the elevation check, so
        // both read the same scroll position.
        val listState = rememberLazyListState()

        // Elevate the top bar as soon as the list is scrolled
        val showElevation by remember {
            // Because derivedStateOf only notifies when the boolean result changes, scrolling
            // within the list does not recompose the top bar for every pixel. Index 0 with offset
            // 0 gives false; index 0 with offset 12, or index 1 with any offset, gives true.
            derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
        }

        // The top bar gets the derived elevation flag, while the content gets the same list state
        // and the latest state snapshot.
        Scaffold(
            topBar = {
                GermanyTicketSubscriptionTerminationTopBar(
                    onBackButtonClicked = onBackButtonClicked,
                    showElevation = showElevation
                )
            },
            content = {
                GermanyTicketSubscriptionTerminationContent(
                    listState,
                    terminationDateValues,
                    onTerminationDateSelected,
                    uiState.value,
                    onTerminationReasonSelected,
                    onTerminationClicked
                )
            }
        )
    }

    // The error branch reuses the top bar with the flag fixed to false because there is no list to
    // scroll; the retry action is forwarded unchanged to ErrorView.
    FadingAnimatedVisibility(
        uiState.value.errorThrowable != null && uiState.value.isLoading.isNullOrFalse(),
        Modifier.fillMaxSize()
    ) {
        Scaffold(
            topBar = {
                GermanyTicketSubscriptionTerminationTopBar(
                    onBackButtonClicked = onBackButtonClicked,
                    showElevation = false
                )
            },
            content = {
                ErrorView(
                    doOnRetry = doOnErrorRetry
                )
            }
        )
    }

    // Only an explicit true shows the spinner; both null and false hide it.
    FadingAnimatedVisibility(
        uiState.value.isLoading == true,
        Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
        }
    }
}

/**
 * Turns the state's data list into lazy items, one item per entry and in list order, so reordering
 * the data list reorders the screen. Every item reads the same uiState and callbacks passed in
 * here.
 */
@Composable
internal fun GermanyTicketSubscriptionTerminationContent(
    lazyListState: LazyListState,
    terminationDateValues: SnapshotStateList<String>,
    onTerminationDateSelected: (position: Int) -> Unit,
    uiState: GermanyTicketSubscriptionTerminationUiState,
    onTerminationReasonSelected: (SubscriptionTerminationReason) -> Unit,
    onTerminationClicked: () -> Unit
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        // A local extension on the list scope. It is declared inside the LazyColumn builder so
        // that it can call item and still capture this function's parameters.
        fun LazyListScope.GermanyTicketSubscriptionTerminationDataComposable(data: GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData) {
            when (data) {
                is GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.Spacer ->
                    item {
                        // The 16 dp spacedBy of the column is added on both sides of this item.
                        // For example, a Spacer entry with dpInInt 8 between two items yields 16 +
                        // 8 + 16 = 40 dp between them.
                        Spacer(Modifier.height(data.dpInInt.dp))
                    }
                is GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.Title ->
                    item {
                        Text(
                            text = stringResource(data.titleStringResId),
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                is GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.DateSelectionView ->
                    item {
                        // TerminationDateSelectionView has no wrapping container, so its label,
                        // dropdown, error text and info text are all children of this single item.
                        TerminationDateSelectionView(
                            terminationDateValues,
                            onTerminationDateSelected,
                            uiState
                        )
                    }
                is GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.ReasonSelectionView ->
                    item {
                        TerminationReasonSelectionCard(uiState, onTerminationReasonSelected)
                    }
                is GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.TerminateButton ->
                    item {
                        TerminateButton(onTerminationClicked, uiState)
                    }
            }
        }
        // A null list and an empty list both produce no items; takeIf turns the empty case into
        // null so the forEach is skipped.
        uiState.dataList?.takeIf { it.isNotEmpty() }?.forEach {
            GermanyTicketSubscriptionTerminationDataComposable(it)
        }
    }
}

/**
 * Composable function to display the date selection view for the Germany Ticket Subscription Termination Screen.
 *
 * This view allows the user to select a termination date from a list of available dates. It also displays
 * an info text below the selection.
 *
 */
@Composable
fun TerminationDateSelectionView(
    terminationDateValues: SnapshotStateList<String>,
    onTerminationDateSelected: (position: Int) -> Unit,
    uiState: GermanyTicketSubscriptionTerminationUiState
) {
    // clearAndSetSemantics removes this label from the accessibility tree. Screen readers rely on
    // the dropdown's own description, which is built from the talkback strings.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clearAndSetSemantics { },
        text = stringResource(R.string.abo_germany_ticket_subscription_termination_date),
        color = MaterialTheme.colors.onSurface,
        fontSize = 13.sp,
        fontWeight = FontWeight.Light,
    )
    Spacer(Modifier.height(8.dp))
    TerminationDateDropDown(
        terminationDateValues,
        onTerminationDateSelected,
        uiState.selectedTerminationDateListIndex
    )
    Spacer(Modifier.height(8.dp))
    // A selectedTerminationDateListIndex of -1 means no date is chosen. In that case the error
    // text fades in above the info text.
    AnimatedVisibility(
        modifier = Modifier.fillMaxWidth(),
        visible = uiState.selectedTerminationDateListIndex == -1,
        enter = fadeInTransition(),
        exit = fadeOutTransition(),
        content = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.abo_germany_ticket_subscription_termination_date_empty_error),
                color = MaterialTheme.colors.error,
                fontSize = 13.sp
            )
        }
    )
    // Animates the info text's top padding from 16 dp when no date is chosen to 8 dp after a
    // choice, over 500 ms after a 150 ms delay. Picking the first date moves the index from -1 to
    // 0, so the padding eases from 16 to 8 dp while the error text fades out.
    val heightChangeAnimation: Dp by animateDpAsState(
        targetValue = if (uiState.selectedTerminationDateListIndex == -1) 16.dp else 8.dp,
        animationSpec = tween(500, 150)
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = heightChangeAnimation),
        text = stringResource(R.string.abo_germany_ticket_subscription_termination_date_info),
        color = MaterialTheme.colors.onSurface,
        fontSize = 15.sp
    )
}

/**
 * Shows a card with an image, a centered info text and one radio row per entry in
 * uiState.terminationReasons; a null list leaves only the image and text. A row is marked selected
 * when its reason equals selectedTerminationReason. Tapping a row only calls the callback, so the
 * radio moves once the state returns with the new selection.
 */
@Composable
fun TerminationReasonSelectionCard(
    uiState: GermanyTicketSubscriptionTerminationUiState,
    onTerminationReasonSelected: (SubscriptionTerminationReason) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.abo_paper_plane),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = stringResource(R.string.abo_germany_ticket_subscription_error_message_feedback_info),
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            // Held in a local val so that, inside the forEach lambda, the compiler treats it as
            // non-null when reading indexOf and size.
            val terminationReasons = uiState.terminationReasons
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                terminationReasons?.forEach { terminationReason ->
                    val onReasonSelected = remember(onTerminationReasonSelected, terminationReason) { { onTerminationReasonSelected(terminationReason) } }
                    // The bottom padding is 12 dp for every row except the one whose first index
                    // equals size - 1. With reasons A, B and C, only C at index 2 gets 0 dp, so
                    // the card's own 20 dp vertical padding ends the list.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onReasonSelected)
                            .padding(
                                bottom = if (terminationReasons.indexOf(terminationReason) == terminationReasons.size - 1) {
                                    0.dp
                                } else {
                                    12.dp
                                }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // onClick is null, so the radio takes no clicks of its own. The row's
                        // clickable handles the tap and the button only mirrors the selection.
                        RadioButton(
                            selected = uiState.selectedTerminationReason == terminationReason,
                            onClick = null,
                            enabled = true,
                            colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary)
                        )
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = stringResource(terminationReason.reasonStringRes),
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only the text color depends on the selection: primary once selectedTerminationDateListIndex is
 * not -1, otherwise a themed grey. onClick is the same in both cases and calls
 * onTerminationClicked on every tap.
 */
@Composable
fun TerminateButton(
    onTerminationClicked: () -> Unit,
    uiState: GermanyTicketSubscriptionTerminationUiState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = 16.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        ClickableTextButton(
            onClick = { onTerminationClicked() },
            text = stringResource(R.string.abo_germany_ticket_subscription_terminate),
            textColor = if (uiState.selectedTerminationDateListIndex != -1) {
                MaterialTheme.colors.primary
            } else {
                // This passes LightGrey and GreyDarkMode in the opposite order to the
                // backgroundColor argument below.
                getThemedColor(LightGrey, GreyDarkMode)
            },
            rippleTheme = getThemedRippleTheme(WhiteRippleTheme, GreyRippleTheme),
            fontWeight = FontWeight.Normal,
            outerSurfaceModifier = Modifier.fillMaxWidth(),
            innerBoxModifier = Modifier.height(48.dp),
            cornerRadius = 12.dp,
            backgroundColor = getThemedColor(GreyDarkMode, LightGrey),
            fontSize = 16.sp
        )
    }
}

/**
 * Animates the elevation between 0 and 4 dp with a default tween whenever showElevation flips. In
 * dark theme the animated value is ignored and the bar always gets 0 dp.
 */
@Composable
internal fun GermanyTicketSubscriptionTerminationTopBar(
    onBackButtonClicked: () -> Unit,
    showElevation: Boolean
) {
    val elevation: Dp by updateTransition(targetState = showElevation, label = "").animateDp(
        transitionSpec = { tween() },
        label = ""
    ) {
        if (it) 4.dp else 0.dp
    }
    GermanyButtonTopAppBar(
        title = R.string.abo_germany_ticket_susbcription_termination_top_bar_title,
        onBackPressed = onBackButtonClicked,
        elevation = if (isSystemInDarkTheme()) {
            0.dp
        } else {
            elevation
        },
    )
}

/**
 * Owns only its open or closed flag; the selected index comes from the caller. An index of -1
 * shows placeholder text and a generic talkback description. Any other value indexes
 * terminationDateValues directly, so it must be within the list's bounds whenever this composes.
 * Choosing a menu item reports its position and closes the menu.
 */
@Composable
fun TerminationDateDropDown(
    terminationDateValues: SnapshotStateList<String>,
    onTerminationDateSelected: (position: Int) -> Unit,
    selectedIndex: Int
) {
    // Remembered without keys, so the flag survives recomposition. The holder object stays the
    // same, which is what lets the lambdas below use it as a stable remember key.
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, LightGrey, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // This lambda only opens the menu; the date is picked in the menu items
        // below. Keying on the state holder keeps the lambda stable, because the remembered holder
        // itself never changes.
        val openMenu = remember(expanded) { { expanded.value = true } }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = openMenu)
                .semantics(mergeDescendants = true) { }
                .padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.abo_ic_calendar),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
            Spacer(Modifier.width(8.dp))

            // The selected variant formats the talkback string with the chosen date. With
            // selectedIndex 1 and two dates, the second date string is inserted.
            val talkBack = if (selectedIndex == -1) stringResource(R.string.abo_germany_ticket_subscription_termination_date_talkback) else {
                stringResource(
                    R.string.abo_germany_ticket_subscription_termination_date_talkback_selected,
                    terminationDateValues[selectedIndex]
                )
            }
            // weight(1f) lets the text take the remaining width, which keeps the arrow icon at the
            // end of the row.
            Text(
                modifier = Modifier
                    .semantics { this.contentDescription = talkBack }
                    .weight(1f),
                text = if (selectedIndex == -1) {
                    stringResource(R.string.abo_germany_ticket_subscription_termination_date_selection_text)
                } else {
                    terminationDateValues[selectedIndex]
                },
                color = MaterialTheme.colors.onSurface
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.shared_keyboard_arrow_down),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
        }
        // Anchored in the same Box as the field, so the menu opens relative to it. Dismissing only
        // clears the flag and reports no selection.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { { expanded.value = false } },
            modifier = Modifier.background(color = MaterialTheme.colors.surface)
        ) {
            // Iterates the snapshot list, so adding or removing dates recomposes the menu. The
            // index passed back is the position in this list, which the field above uses again as
            // selectedIndex.
            terminationDateValues.forEachIndexed { index, dateValue ->
                val onClick = remember(onTerminationDateSelected, index, expanded) { {
                    onTerminationDateSelected(index)
                    expanded.value = false
                } }
                DropdownMenuItem(
                    onClick = onClick,
                    content = {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics {
                                    this.contentDescription = dateValue
                                },
                            text = dateValue
                        )
                    },
                )
            }
        }
    }
}

/**
 * Feeds a fixed state through a MutableStateFlow with three data kinds and isLoading false, so the
 * content branch shows. The date list is empty, so the menu has no items; other state fields keep
 * their defaults.
 */
@Preview(name = "LightMode")
@Composable
fun PreviewGermanyTicketSubscriptionTerminationScreenLightMode() {
    SharedComposeTheme {
        GermanyTicketSubscriptionTerminationScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketSubscriptionTerminationUiState(
                    dataList = listOf(
                        GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.DateSelectionView,
                        GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.ReasonSelectionView,
                        GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.TerminateButton
                    ),
                    isLoading = false
                )
            ),
            onBackButtonClicked = {},
            terminationDateValues = mutableStateListOf(),
            onTerminationDateSelected = {},
            doOnErrorRetry = {},
            onTerminationReasonSelected = {},
            onTerminationClicked = {}
        )
    }
}

/**
 * Same state as the light preview, rendered in night mode so that the themed colors and the flat
 * dark-theme top bar can be checked.
 */
@Preview(
    name = "DarkMode",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
fun PreviewGermanyTicketSubscriptionTerminationScreenDarkMode() {
    SharedComposeTheme {
        GermanyTicketSubscriptionTerminationScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketSubscriptionTerminationUiState(
                    dataList = listOf(
                        GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.DateSelectionView,
                        GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.ReasonSelectionView,
                        GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.TerminateButton
                    ),
                    isLoading = false
                )
            ),
            onBackButtonClicked = {},
            terminationDateValues = mutableStateListOf(),
            onTerminationDateSelected = {},
            doOnErrorRetry = {},
            onTerminationReasonSelected = {},
            onTerminationClicked = {}
        )
    }
}

/**
 * Sets only errorThrowable and isLoading false, which together satisfy the error branch's
 * condition.
 */
@Preview(name = "Error")
@Composable
fun PreviewGermanyTicketSubscriptionTerminationScreenErrorState() {
    SharedComposeTheme {
        GermanyTicketSubscriptionTerminationScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketSubscriptionTerminationUiState(
                    errorThrowable = Throwable(),
                    isLoading = false
                )
            ),
            onBackButtonClicked = {},
            terminationDateValues = mutableStateListOf(),
            onTerminationDateSelected = {},
            doOnErrorRetry = {},
            onTerminationReasonSelected = {},
            onTerminationClicked = {}
        )
    }
}

/**
 * The error state rendered in night mode, using the same night and normal UI mode flags as the
 * dark content preview.
 */
@Preview(
    name = "DarkModeError",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
fun PreviewGermanyTicketSubscriptionTerminationScreenErrorStateDarkMode() {
    SharedComposeTheme {
        GermanyTicketSubscriptionTerminationScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketSubscriptionTerminationUiState(
                    errorThrowable = Throwable(),
                    isLoading = false
                )
            ),
            onBackButtonClicked = {},
            terminationDateValues = mutableStateListOf(),
            onTerminationDateSelected = {},
            doOnErrorRetry = {},
            onTerminationReasonSelected = {},
            onTerminationClicked = {}
        )
    }
}
