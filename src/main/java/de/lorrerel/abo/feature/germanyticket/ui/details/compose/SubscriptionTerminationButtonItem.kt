/*
 * Places the subscription termination button in a lazy list item, handing the stored click
 * callback straight through to the button.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class SubscriptionTerminationButtonItem(
    private val onSubscriptionTerminationButtonClicked: () -> Unit,
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        SubscriptionTerminationButton(
            onSubscriptionTerminationButtonClicked = onSubscriptionTerminationButtonClicked,
        )
    }
}
