/*
 * Shows the details top bar, reading showElevation.value during composition so that a change to
 * that State recomposes the bar with the new elevation flag.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class GermanyTicketDetailsTopBarContent(
    private val onBackButtonClicked: () -> Unit,
    private val showElevation: State<Boolean>,
) : ExtendedFloatingActionButtonLabelContent {
    @Composable
    override operator fun invoke() {
        GermanyTicketDetailsTopBar(
            onBackButtonClicked = onBackButtonClicked,
            showElevation = showElevation.value,
        )
    }
}
