/*
 * Renders one subscription data row for a lazy list entry and passes the change-data callback
 * through unchanged. The entry must be the CardDetail subtype of the subscription details; any
 * other subtype makes the cast throw ClassCastException during composition.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager

private class SubscriptionDataRowItem(
    private val subscriptionDetail: GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails,
    private val onChangeDataClicked: (String) -> Unit,
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        GermanyTicketSubscriptionDataItemRow(
            subscriptionDetail = (subscriptionDetail as GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails.CardDetail),
            onChangeDataClicked = onChangeDataClicked,
        )
    }
}
