/*
 * Renders the termination top bar with the back callback. It reads showElevation.value at
 * invocation, so the bar recomposes when the elevation flag changes.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TerminationTopBarContent(
    private val onBackButtonClicked: () -> Unit,
    private val showElevation: State<Boolean>,
) {

    @Composable
    operator fun invoke() {

        GermanyTicketSubscriptionTerminationTopBar(
            onBackButtonClicked,
            showElevation.value
        )
    }
}
