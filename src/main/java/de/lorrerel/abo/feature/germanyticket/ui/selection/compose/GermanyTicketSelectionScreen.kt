/*
 * Shows the Germany ticket subscriptions as one scrolling list, with current and future
 * subscriptions in separate groups and a history button after them. The UI state comes from a
 * StateFlow, and every tap is passed to the screen contract. Four fading overlays (list, error,
 * loading, empty) each check the state on their own, so more than one can be visible at a time.
 * Each row shows the contract name or a fallback title, then either the valid-from date or the
 * termination date. The previews wrap a fixed UiState in a MutableStateFlow and use a no-op
 * contract.
 */
package de.lorrerel.abo.feature.germanyticket.ui.selection.compose

import androidx.compose.ui.text.style.TextAlign
import de.lorrerel.abo.feature.germanyticket.core.ui.LoadingContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.abo.R
import de.lorrerel.abo.composable.FullWidthButton
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.ui.ErrorView
import de.lorrerel.abo.feature.germanyticket.core.ui.FadingAnimatedVisibility
import de.lorrerel.abo.feature.germanyticket.core.ui.GermanyButtonTopAppBar
import de.lorrerel.abo.feature.germanyticket.ui.selection.viewmodel.GermanyTicketSelectionViewModel
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.compose.theme.LightGrey
import de.lorrerel.util.noop

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun GermanyTicketSelectionScreen(
    uiStateFlow: StateFlow<GermanyTicketSelectionViewModel.GermanyTicketSelectionUiState>,
    contract: GermanyTicketSelectionScreenContract
) {
    // collectAsState subscribes to the flow while this composable stays in the composition, and
    // each new value triggers a recomposition with the latest state.
    val state by uiStateFlow.collectAsState()

    // One non-empty group is enough: no current and one future subscription still shows the list.
    // The same flag also keeps the empty state hidden further down.
    val showAboList = state.currentGermanyTicketSubscriptions.isNotEmpty() || state.futureGermanyTicketSubscriptions.isNotEmpty()
    FadingAnimatedVisibility(showAboList, Modifier.fillMaxSize()) {
        // The list, error and empty overlays each build their own Scaffold with the same top bar,
        // so back navigation is there whichever of them is visible.
        Scaffold(topBar = { AboSelectionTopBar(contract::onBackPressed) }) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.surface),
            ) {

                // Every list entry, headers and the history button included, goes into this
                // LazyColumn, so the whole screen scrolls together.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // A group's header and rows are added only when that group has entries, so an
                    // empty group never leaves a header with nothing under it.
                    if (state.currentGermanyTicketSubscriptions.isNotEmpty()) {
                        item {
                            Box(
                                Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = stringResource(R.string.abo_germany_ticket_button_current_subscription_categorie),
                                    color = MaterialTheme.colors.onSurface,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.W700
                                )
                            }
                        }
                        // The rows have no explicit keys, so the lazy list tracks them by
                        // position. A divider follows every row, the last row of each group
                        // included.
                        items(state.currentGermanyTicketSubscriptions) {
                            GermanyTicketSelectionItem(it, contract::onItemClicked)
                            Divider(color = LightGrey)
                        }
                    }
                    if (state.futureGermanyTicketSubscriptions.isNotEmpty()) {
                        item {
                            Box(
                                Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = stringResource(R.string.abo_germany_ticket_button_future_subscription_categorie),
                                    color = MaterialTheme.colors.onSurface,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.W700
                                )
                            }
                        }
                        items(state.futureGermanyTicketSubscriptions) {
                            GermanyTicketSelectionItem(it, contract::onItemClicked)
                            Divider(color = LightGrey)
                        }
                    }
                    // The history button comes after both groups whenever the list overlay is
                    // visible, even if only one group has entries.
                    item {
                        Box(
                            Modifier.fillMaxWidth().padding(top = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            FullWidthButton(
                                stringResource(R.string.abo_germany_ticket_button_history),
                                contract::onHistoryClicked
                            )
                        }
                    }
                }
            }
        }
    }

    // These overlays are independent, not mutually exclusive. The empty state stays hidden while
    // loading is in progress.
    FadingAnimatedVisibility(state.errorThrowable != null, Modifier.fillMaxSize()) {
        Scaffold(topBar = { AboSelectionTopBar(contract::onBackPressed) }) {
            ErrorView(contract::onRetryClicked)
        }
    }

    // Only an explicit true shows the loading view. This overlay has no Scaffold or top bar,
    // unlike the other three.
    FadingAnimatedVisibility(state.isLoading == true, Modifier.fillMaxSize()) {
        GermanyTicketSelectionLoadingView()
    }

    // Empty state: no subscriptions at all and no error
    FadingAnimatedVisibility(!showAboList && state.errorThrowable == null && state.isLoading != true, Modifier.fillMaxSize()) {
        Scaffold(topBar = { AboSelectionTopBar(contract::onBackPressed) }) {
            GermanyTicketEmptyStateView()
        }
    }
}

/**
 * The whole row is one click target, and tapping it hands this row's model back through the
 * callback.
 */
@Composable
fun GermanyTicketSelectionItem(
    model: GermanyTicketSubscriptionData,
    onItemClicked: (germanyTicketSubscriptionData: GermanyTicketSubscriptionData) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClicked(model)
            }
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(id = R.drawable.abo_germany_ticket_subscription_icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width the two icons don't use, which keeps the
        // arrow pinned to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
        ) {
            // The fallback title is used when the contract is null, its displayName is null, or
            // the name is blank. A name of only spaces, for example, shows the resource string.
            Text(
                text = model.contract?.displayName?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.abo_germany_ticket_selection_item_title),
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The valid-from line is shown when termination is null or its terminationDate is
            // null. Only a termination that has a date switches the row to the valid-until text.
            if (model.termination?.terminationDate == null) {
                // validFrom is put into the string as is, while the termination date in the other
                // branch goes through the shared German date format.
                Text(
                    text = "${
                        stringResource(
                            id = R.string.abo_germany_ticket_valid_from_title
                        )
                    }: ${model.state.validFrom}",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                // The date is read again inside the branch because the condition above has already
                // checked that it is non-null.
                val terminationDate = model.termination?.terminationDate!!
                Text(
                    text = "${
                        stringResource(
                            id = R.string.abo_germany_ticket_valid_until_title_terminated
                        )
                    }: ${terminationDate.format(SharedConstants.DATE_FORMAT_GERMAN)}",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The down arrow is turned 90 degrees counterclockwise so it points toward the end of the
        // row, and it is tinted with onSurface to match the text.
        Image(painterResource(R.drawable.shared_keyboard_arrow_down),
            contentDescription = null,
            modifier = Modifier.rotate(-90f),
            colorFilter = ColorFilter.tint(color = MaterialTheme.colors.onSurface),
        )
    }
}

/**
 * The one top bar used by the list, error and empty overlays, with zero elevation so it sits flat
 * on the surface below.
 */
@Composable
private fun AboSelectionTopBar(onBackPressed: () -> Unit) {
    GermanyButtonTopAppBar(
        title = R.string.abo_germany_ticket_top_bar_title,
        onBackPressed = onBackPressed,
        elevation = 0.dp
    )
}

/**
 * No-op contract, used only by the previews.
 */
internal fun dummyContract() = object : GermanyTicketSelectionScreenContract {
    override fun onItemClicked(germanyTicketSubscriptionData: GermanyTicketSubscriptionData) = noop()

    override fun onHistoryClicked() = noop()

    override fun onBackPressed() = noop()

    override fun onRetryClicked() = noop()

}

@Preview
@Composable
fun PreviewAboSelectionScreen() {
    val exampleUiState = GermanyTicketSelectionViewModel.GermanyTicketSelectionUiState()

    SharedComposeTheme(false) {
        // The state is wrapped in a MutableStateFlow that nobody updates, so the preview shows the
        // layout for one fixed state.
        GermanyTicketSelectionScreen(
            uiStateFlow = MutableStateFlow(exampleUiState),
            contract = dummyContract()
        )
    }
}

@Preview
@Composable
fun PreviewAboSelectionScreenLoading() {
    // Only isLoading is set, and since it is true, the empty state stays hidden while the loading
    // view shows.
    val exampleUiState = GermanyTicketSelectionViewModel.GermanyTicketSelectionUiState(
        isLoading = true
    )

    SharedComposeTheme(false) {
        GermanyTicketSelectionScreen(
            uiStateFlow = MutableStateFlow(exampleUiState),
            contract = dummyContract()
        )
    }
}

@Preview
@Composable
fun PreviewAboSelectionScreenErrorState() {
    // A non-null errorThrowable shows the error overlay and also keeps the empty state hidden,
    // because that overlay needs the error to be null.
    val exampleUiState = GermanyTicketSelectionViewModel.GermanyTicketSelectionUiState(
        errorThrowable = NullPointerException("42")
    )

    SharedComposeTheme(false) {
        GermanyTicketSelectionScreen(
            uiStateFlow = MutableStateFlow(exampleUiState),
            contract = dummyContract()
        )
    }
}

@Composable
private fun GermanyTicketSelectionLoadingView() {
    // A private wrapper around the shared loading content, used by the loading overlay.
    LoadingContent()
}

/**
 * Shown when the user has no Deutschlandticket subscription at all.
 */
@Composable
private fun GermanyTicketEmptyStateView() {
    // The surface background and fillMaxSize make the view cover everything behind it, and the
    // message is centred on both axes inside 24dp of padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.abo_germany_ticket_empty),
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
    }
}
