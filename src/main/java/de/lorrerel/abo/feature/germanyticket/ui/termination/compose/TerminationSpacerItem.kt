/*
 * Renders a vertical gap in the termination list whose height comes from a Spacer termination data
 * entry.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.lorrerel.abo.feature.germanyticket.ui.termination.datamanager.GermanyTicketSubscriptionTerminationDataManager

internal class TerminationSpacerItem(
    private val terminationData: GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        Spacer(
            modifier = Modifier.height(
                (terminationData as GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.Spacer).dpInInt.dp
            )
        )
    }
}
