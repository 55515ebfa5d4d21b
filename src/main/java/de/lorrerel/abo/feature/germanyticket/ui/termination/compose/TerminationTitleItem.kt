/*
 * Renders a termination list section header: the entry's title text at 15sp across the full width,
 * followed by a smaller right-aligned mandatory-field note 8dp below it. Both texts use the
 * theme's onSurface colour.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.ui.termination.datamanager.GermanyTicketSubscriptionTerminationDataManager

internal class TerminationTitleItem(
    private val terminationData: GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        // The title string resource comes from casting terminationData to the Title subtype, and
        // any other subtype makes the cast throw ClassCastException.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(
                (terminationData as GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData.Title).titleStringResId
            ),
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                )
                .clearAndSetSemantics(
                    ClearAndSetSemanticsBlock
                ),
            text = stringResource(
                R.string.abo_germany_ticket_subscription_termination_mandatory_field
            ),
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }
}
