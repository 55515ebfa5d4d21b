package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.lorrerel.abo.feature.germanyticket.core.ui.ErrorView

// Scaffold content shown when loading failed; retry is forwarded to the caller.
internal fun germanyTicketSubscriptionTerminationContent(
    doOnErrorRetry: () -> Unit
): @Composable (PaddingValues) -> Unit = {
    ErrorView({ doOnErrorRetry() })
}
