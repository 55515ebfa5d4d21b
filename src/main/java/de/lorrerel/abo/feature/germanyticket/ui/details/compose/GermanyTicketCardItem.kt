/*
 * Renders the card for one lazy list entry. The entry must be the CardUiData subtype of the
 * subscription details; any other subtype makes the cast throw ClassCastException during
 * composition.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager

private class GermanyTicketCardItem(
    private val subscriptionDetail: GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails,
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        GermanyTicketCard(
            germanyTicketCardData = (subscriptionDetail as GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails.CardUiData),
        )
    }
}
