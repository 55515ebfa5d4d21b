/*
 * Adapts the card-holder information screen to a content lambda that receives padding. It holds
 * the change-data and termination callbacks, the list scroll state and a State of the screen's UI
 * state, and hands all of them to GermanyTicketCardHolderInformation.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.lorrerel.abo.feature.germanyticket.ui.details.viewmodel.GermanyTicketDetailsViewModel

private class GermanyTicketCardHolderInformationContent(
    private val onChangeDataClicked: (String) -> Unit,
    private val lazyListState: LazyListState,
    private val onSubscriptionTerminationButtonClicked: () -> Unit,
    private val uiState: State<GermanyTicketDetailsViewModel.GermanyTicketDetailsUiState>,
) : NavigationSuiteScaffoldContent {
    @Composable
    override operator fun invoke(it: PaddingValues) {
        // Reading uiState.value here rather than at construction subscribes this call to the
        // State, so each new UI state recomposes the screen with fresh data.
        GermanyTicketCardHolderInformation(
            uiState = uiState.value,
            onChangeDataClicked = onChangeDataClicked,
            lazyListState = lazyListState,
            onSubscriptionTerminationButtonClicked = onSubscriptionTerminationButtonClicked,
        )
    }
}
