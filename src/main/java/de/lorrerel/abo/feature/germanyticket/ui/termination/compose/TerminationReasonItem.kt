/*
 * Renders the termination reason card as a lazy list item by handing the ui state and the reason
 * selection callback to TerminationReasonSelectionCard.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel

internal class TerminationReasonItem(
    private val uiState: GermanyTicketSubscriptionTerminationViewModel.GermanyTicketSubscriptionTerminationUiState,
    private val onTerminationReasonSelected: (GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        TerminationReasonSelectionCard(
            uiState,
            onTerminationReasonSelected
        )
    }
}
