/*
 * Renders the termination confirmation screen as a Scaffold whose top bar passes a title resource,
 * the back callback and zero elevation to GermanyButtonTopAppBar. The screen does not navigate by
 * itself; it only reports the back press through onBackButtonClicked, and the caller acts on it.
 * The two previews wrap the screen in SharedComposeTheme.
 */
package de.lorrerel.abo.feature.germanyticket.ui.terminationconfirmation.compose

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.ui.GermanyButtonTopAppBar
import de.lorrerel.shared.compose.theme.SharedComposeTheme

/**
 * Marked internal so it can only be used within its module.
 */
@Composable
internal fun GermanyTicketSubscriptionTerminationConfirmationScreen(
  onBackButtonClicked: () -> Unit
) {
  Scaffold(
    topBar = {
      GermanyButtonTopAppBar(
        R.string.abo_germany_ticket_susbcription_termination_top_bar_title,
        onBackButtonClicked,
        elevation = 0.dp
      )
    }
  ) {

  }
}

@Composable
@Preview
fun PreviewGermanyTicketSubscriptionTerminationConfirmationScreenLightMode() {
  SharedComposeTheme {
    // The preview passes an empty lambda because a press of the back button has nothing to act on
    // outside a running app.
    GermanyTicketSubscriptionTerminationConfirmationScreen(
      onBackButtonClicked = {}
    )
  }
}

@Composable
@Preview
fun PreviewGermanyTicketSubscriptionTerminationConfirmationScreenDarkMode() {
  SharedComposeTheme {
    GermanyTicketSubscriptionTerminationConfirmationScreen(
      onBackButtonClicked = {}
    )
  }
}
