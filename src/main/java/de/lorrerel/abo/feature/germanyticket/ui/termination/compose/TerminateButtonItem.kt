/*
 * Adapts the terminate button to a lazy list item by calling TerminateButton with the stored click
 * callback and ui state. The state is a plain value fixed at construction and is not observed
 * here.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel

internal class TerminateButtonItem(
    private val onTerminationClicked: () -> Unit,
    private val uiState: GermanyTicketSubscriptionTerminationViewModel.GermanyTicketSubscriptionTerminationUiState,
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        TerminateButton(
            onTerminationClicked,
            uiState
        )
    }
}
