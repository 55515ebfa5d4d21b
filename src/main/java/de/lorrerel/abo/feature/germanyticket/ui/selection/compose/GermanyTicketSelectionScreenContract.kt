/*
 * Callbacks the selection screen invokes on user actions. A tapped subscription passes its data,
 * while history, retry and back pass nothing.
 */
package de.lorrerel.abo.feature.germanyticket.ui.selection.compose

import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData

interface GermanyTicketSelectionScreenContract {

    fun onItemClicked(
        germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
    )

    fun onHistoryClicked()

    fun onRetryClicked()

    fun onBackPressed()
}
