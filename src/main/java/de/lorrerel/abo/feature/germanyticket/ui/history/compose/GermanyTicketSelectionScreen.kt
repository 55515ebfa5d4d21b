/*
 * Renders the Germany ticket subscription history as a Compose screen driven by a StateFlow of the
 * history view model's UI state. GermanyTicketHistoryScreen collects that flow and uses each
 * snapshot to choose which of four full-size fading layers are visible: the year-grouped list, an
 * empty message, an error view with retry, or a loading indicator. Back and retry clicks go out
 * through GermanyTicketHistoryScreenContract, and the screen keeps no state of its own. The
 * previews take fixed states from GermanyTicketHistoryViewModelPreviewParam by position, so that
 * sequence's order must stay in step with them.
 */
package de.lorrerel.abo.feature.germanyticket.ui.history.compose

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import de.lorrerel.abo.feature.germanyticket.core.ui.germanyTicketUserSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.ui.ErrorView
import de.lorrerel.abo.feature.germanyticket.core.ui.LoadingContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.ui.FadingAnimatedVisibility
import de.lorrerel.abo.feature.germanyticket.core.ui.GermanyButtonTopAppBar
import de.lorrerel.abo.feature.germanyticket.ui.history.viewmodel.GermanyTicketHistoryViewModel
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.util.noop

import kotlinx.coroutines.flow.StateFlow

@Composable
fun GermanyTicketHistoryScreen(
    @PreviewParameter(GermanyTicketHistoryViewModelPreviewParam::class)
    uiStateFlow: StateFlow<GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState>,
    contract: GermanyTicketHistoryScreenContract
) {
    // collectAsState recomposes the screen on every new emission, so all visibility conditions
    // below are recomputed from the same state snapshot.
    val uiState by uiStateFlow.collectAsState()
    // Empty means no year groups at all. This flag alone decides between the list layer and the
    // empty-message layer.
    val isDataEmpty = uiState.subscriptions.isEmpty()

    // Shown whenever at least one year group exists, whatever the loading or error fields hold.
    FadingAnimatedVisibility(
        visible = !isDataEmpty,
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            topBar = { AboHistoryTopBar(contract::onBackPressed) },
            content = { GermanyTicketHistoryContent(uiState) }
        )
    }

    // Requires both no data and no error, so a failed load with an empty list shows the error
    // layer instead of the empty message.
    FadingAnimatedVisibility(
        visible = isDataEmpty && uiState.errorThrowable == null,
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            topBar = { AboHistoryTopBar(contract::onBackPressed) },
            content = { GermanyTicketHistoryEmptyContent() }
        )
    }

    // Depends only on errorThrowable being set. Retry from this layer goes to
    // contract.onRetryClicked.
    FadingAnimatedVisibility(
        visible = uiState.errorThrowable != null,
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            topBar = { AboHistoryTopBar(contract::onBackPressed) },
            content = { GermanyTicketHistoryErrorContent(contract) }
        )
    }

    // Only an isLoading of exactly true shows the indicator. The condition is independent of the
    // other three, so the second preview state, which has data and isLoading true, makes both the
    // list and the indicator visible.
    FadingAnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = uiState.isLoading == true
    ) {
        GermanyTicketLoadingOverlay()
    }
}

@Composable
fun GermanyTicketHistoryItem(model: GermanyTicketSubscriptionData) {
    // One history row: a leading icon, then a title and the validity span stacked on the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(R.drawable.abo_germany_ticket_subscription_icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all width left over after the icon and spacers. That
        // lets the ellipsis settings below shorten long texts instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Falls back to the generic title when the contract has no usable display name
            Text(
                text = model.contract?.displayName?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.abo_germany_ticket_selection_item_title),
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // validSpan is shown exactly as the model supplies it, cut to a single line.
            Text(
                text = model.state.validSpan,
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun AboHistoryTopBar(onBackPressed: () -> Unit) {
    // Zero elevation keeps the bar flat against the list beneath it.
    GermanyButtonTopAppBar(R.string.abo_germany_ticket_title_history, onBackPressed, elevation = 0.dp)
}

/**
 * A contract whose callbacks do nothing, for previews where back and retry clicks have no
 * receiver.
 */
internal fun dummyContract() = object : GermanyTicketHistoryScreenContract {

    override fun onBackPressed() {
        noop()
    }

    override fun onRetryClicked() {
        noop()
    }
}

@Preview(name = "Screen")
@Composable
fun PreviewAboHistoryScreen() {
    SharedComposeTheme {
        // values.first() is the state with one 2024 group and no loading flag.
        GermanyTicketHistoryScreen(
            uiStateFlow = GermanyTicketHistoryViewModelPreviewParam().values.first(),
            contract = dummyContract()
        )
    }
}

@Preview(name = "Screen - empty")
@Composable
fun PreviewAboHistoryEmptyScreen() {
    SharedComposeTheme {
        // values.last() is the state with an empty list, so the empty-message layer shows.
        GermanyTicketHistoryScreen(
            uiStateFlow = GermanyTicketHistoryViewModelPreviewParam().values.last(),
            contract = dummyContract()
        )
    }
}

@Preview(name = "Screen - loading")
@Composable
fun PreviewAboSelectionScreenLoading() {
    SharedComposeTheme {
        // Index 2 is the loading state without data. Index 1, which is data while loading, is not
        // used by any preview.
        GermanyTicketHistoryScreen(
            uiStateFlow = GermanyTicketHistoryViewModelPreviewParam().values.toList()[2],
            contract = dummyContract()
        )
    }
}

@Preview(name = "Screen - error state")
@Composable
fun PreviewAboSelectionScreenErrorState() {
    SharedComposeTheme {
        // Index 3 carries a Throwable, so the error layer and its retry view show.
        GermanyTicketHistoryScreen(
            uiStateFlow = GermanyTicketHistoryViewModelPreviewParam().values.toList()[3],
            contract = dummyContract()
        )
    }
}

/**
 * One heading per year, followed by that year's subscriptions.
 */
@Composable
private fun GermanyTicketHistoryContent(uiState: GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each pair is destructured into a heading string and its subscriptions, in list order
        // with no sorting here. For example, listOf("2024" to listOf(a, b)) yields three rows:
        // "2024", a, b.
        uiState.subscriptions.forEach { (year, subscriptions) ->
            item {
                Text(
                    text = year,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 15.sp
                )
            }
            // Each subscription becomes one lazy item, placed directly after its year heading.
            items(subscriptions) { subscription -> GermanyTicketHistoryItem(subscription) }
        }
    }
}

@Composable
private fun GermanyTicketHistoryEmptyContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.abo_germany_ticket_history_empty),
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun GermanyTicketHistoryErrorContent(contract: GermanyTicketHistoryScreenContract) {
    // The retry callback is passed as a method reference, so ErrorView calls back into the same
    // contract the screen received.
    ErrorView(contract::onRetryClicked)
}

@Composable
private fun GermanyTicketLoadingOverlay() {
    LoadingContent()
}

/**
 * Preview states: with data, with data while loading, loading, failed, empty.
 */
class GermanyTicketHistoryViewModelPreviewParam :
    PreviewParameterProvider<StateFlow<GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState>> {
    /**
     * Each state is wrapped in its own MutableStateFlow to match the screen's StateFlow parameter.
     * The previews above index this sequence by position, so reordering it changes what they show.
     */
    override val values = sequenceOf(
        GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(listOf("2024" to listOf(germanyTicketUserSubscriptionData))),
        GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(listOf("2024" to listOf(germanyTicketUserSubscriptionData)), isLoading = true),
        GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(isLoading = true),
        GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(isLoading = false, errorThrowable = Throwable()),
        GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(emptyList()),
    ).map { MutableStateFlow(it) }
}
