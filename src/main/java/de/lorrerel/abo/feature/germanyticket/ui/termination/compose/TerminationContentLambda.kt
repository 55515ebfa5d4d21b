/*
 * Renders the termination screen body by passing the list state, date strings, callbacks and
 * current ui state on to GermanyTicketSubscriptionTerminationContent. The instance stores its
 * inputs once and can be invoked repeatedly as the content slot.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel

internal class TerminationContentLambda(
    private val lazyListState: LazyListState,
    private val terminationDateValues: SnapshotStateList<String>,
    private val onTerminationDateSelected: (Int) -> Unit,
    private val uiState: State<GermanyTicketSubscriptionTerminationViewModel.GermanyTicketSubscriptionTerminationUiState>,
    private val onTerminationReasonSelected: (GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason) -> Unit,
    private val onTerminationClicked: () -> Unit,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        GermanyTicketSubscriptionTerminationContent(
            lazyListState,
            terminationDateValues,
            onTerminationDateSelected,
            uiState.value,
            onTerminationReasonSelected,
            onTerminationClicked
        )
    }
}
