/*
 * Renders the termination top bar with the back callback and elevation always off.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.runtime.Composable

internal class TopBarWithoutElevationContent(
    private val onBackButtonClicked: () -> Unit,
) {

    @Composable
    operator fun invoke() {

        GermanyTicketSubscriptionTerminationTopBar(
            onBackButtonClicked,
            false
        )
    }
}
