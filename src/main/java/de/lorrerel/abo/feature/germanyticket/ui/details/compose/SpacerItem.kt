/*
 * Renders a vertical gap for one lazy list entry, taking its dpInInt value as dp, so a value of 16
 * gives a 16.dp spacer. The entry must be the Spacer subtype of the subscription details; another
 * subtype makes the cast throw ClassCastException.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager

private class SpacerItem(
    private val subscriptionDetail: GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails,
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        Spacer(
            modifier = Modifier
                .height((subscriptionDetail as GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails.Spacer).dpInInt.dp),
        )
    }
}
