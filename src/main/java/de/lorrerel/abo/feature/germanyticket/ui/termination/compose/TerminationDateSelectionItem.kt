/*
 * Renders the termination date picker as a lazy list item by forwarding the date strings, the Int
 * selection callback and the ui state to TerminationDateSelectionView.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel

internal class TerminationDateSelectionItem(
    private val terminationDateValues: SnapshotStateList<String>,
    private val onTerminationDateSelected: (Int) -> Unit,
    private val uiState: GermanyTicketSubscriptionTerminationViewModel.GermanyTicketSubscriptionTerminationUiState,
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        TerminationDateSelectionView(
            terminationDateValues,
            onTerminationDateSelected,
            uiState
        )
    }
}
