/*
 * Drives the Germany-ticket flow in Robolectric: a NavHostActivity on the ticket graph opens at
 * the selection screen, and each later screen is reached by navigating with the generated
 * Directions, passing along the ticket and customer read from the previous screen's state. Each
 * screen's view model comes from ViewModelProvider on its fragment, so the test reads the same
 * instance the screen uses. waitUntil polls that state while network calls answer from
 * AboTestEnv's server, and the server's recorded requests show what was sent. The history view
 * model, taken from Koin, is checked last.
 */
package de.lorrerel.abo

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.abo.feature.germanyticket.ui.details.GermanyTicketDetailsFragment
import de.lorrerel.abo.feature.germanyticket.ui.details.GermanyTicketDetailsFragmentDirections
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager
import de.lorrerel.abo.feature.germanyticket.ui.details.viewmodel.GermanyTicketDetailsViewModel
import de.lorrerel.abo.feature.germanyticket.ui.history.viewmodel.GermanyTicketHistoryViewModel
import de.lorrerel.abo.feature.germanyticket.ui.selection.GermanyTicketSelectionFragment
import de.lorrerel.abo.feature.germanyticket.ui.selection.GermanyTicketSelectionFragmentDirections
import de.lorrerel.abo.feature.germanyticket.ui.selection.viewmodel.GermanyTicketSelectionViewModel
import de.lorrerel.abo.feature.germanyticket.ui.termination.GermanyTicketSubscriptionTerminationFragment
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel
import de.lorrerel.abo.feature.germanyticket.ui.terminationconfirmation.GermanyTicketSubscriptionTerminationConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GermanyTicketTest {

    /** Selection, details, termination with its dates and reason, confirmation; the history keeps the old ticket. */
    @Test
    fun subscriptionIsShownAndTerminatedAtAnOfferedDate() {
        // The user id travels as the bearer token through the host's interceptor; it is set before
        // the activity starts so the first load already carries it.
        AboTestEnv.start().userId = BEN
        val activity = NavHostActivity.launch(R.xml.abo_germany_ticket_nav_graph)
        val selection = activity.current as GermanyTicketSelectionFragment
        val selectionModel = ViewModelProvider(selection)[GermanyTicketSelectionViewModel::class.java]
        // customer stays null until the first load has finished, so both subscription lists below
        // are read from a loaded state.
        waitUntil { selectionModel.uiState.value.customer != null }
        val state = selectionModel.uiState.value
        assertEquals(listOf(GermanyTicketSubscriptionStatus.Active), state.currentGermanyTicketSubscriptions.map { it.status })
        assertEquals(listOf(GermanyTicketSubscriptionStatus.Ordered), state.futureGermanyTicketSubscriptions.map { it.status })
        assertEquals("Kaiser", state.customer!!.lastName)

        // single() fails unless exactly one current subscription exists, which the status
        // assertion above already expects.
        val ticket = state.currentGermanyTicketSubscriptions.single()
        // Navigating through the controller still runs the graph's action and builds its argument
        // bundle, so the details fragment receives the ticket and customer as its arguments.
        selection.findNavController().navigate(
            GermanyTicketSelectionFragmentDirections.actionNavigateToTicketDetails(ticket, state.customer!!)
        )
        waitUntil { activity.current is GermanyTicketDetailsFragment }
        val details = activity.current as GermanyTicketDetailsFragment
        val detailsModel = ViewModelProvider(details)[GermanyTicketDetailsViewModel::class.java]
        // The details rows are null or empty until they are built, so the card holder row can only
        // be looked for after this wait.
        waitUntil { !detailsModel.uiState.value.subscriptionDetails.isNullOrEmpty() }
        // The card holder row fills the name and the birth date into its string.
        assertEquals(listOf("Ben Kaiser, geb. 02.03.2012"), detailsModel.uiState.value.subscriptionDetails!!
            .filterIsInstance<GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails.CardDetail>()
            .filter { it.title == R.string.abo_germany_ticket_card_holder_title }.map { it.content })
        // "Change data" hands over to the app's service chat.
        val opened = AboTestEnv.host.messengerOpened
        // TestAboHost only counts these calls, so the rise by one shows the view model forwards to
        // the host.
        detailsModel.navigateToMessengerServiceChannel()
        assertEquals(opened + 1, AboTestEnv.host.messengerOpened)

        details.findNavController().navigate(GermanyTicketDetailsFragmentDirections.actionNavigateToTermination(ticket))
        waitUntil { activity.current is GermanyTicketSubscriptionTerminationFragment }
        val termination = activity.current as GermanyTicketSubscriptionTerminationFragment
        val terminationModel = ViewModelProvider(termination)[GermanyTicketSubscriptionTerminationViewModel::class.java]
        // Three offered termination dates must be loaded first, because the date is later chosen
        // by its index.
        waitUntil { terminationModel.terminationDateValues.size == 3 }

        // Without a chosen date nothing is sent.
        terminationModel.onTerminationButtonClicked()
        // The toast is the only visible result of the refused click; the next line checks that no
        // terminate request reached the server.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertFalse(AboTestEnv.server.received.any { it.path.endsWith("/contract/terminate/v1") })

        // Index 1 picks the second of the three offered dates.
        terminationModel.onTerminationDateSelected(1)
        // The enum constant's name is sent unchanged, which the body check on "terminationReason"
        // relies on.
        terminationModel.onTerminationReasonSelected(GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason.tooexpensive)
        terminationModel.onTerminationButtonClicked()
        waitUntil { activity.current is GermanyTicketSubscriptionTerminationConfirmationFragment }
        // last {} takes the newest terminate request and throws if there is none.
        val sent = AboTestEnv.server.received.last { it.path.endsWith("/contract/terminate/v1") }.json().asJsonObject
        assertEquals(ticket.id, sent["contractId"].asString)
        assertEquals("tooexpensive", sent["terminationReason"].asString)
        // The confirmation screen receives the updated subscription as a Parcelable argument under
        // this key; its status is Terminating, not yet Terminated.
        val confirmed = activity.current!!.requireArguments()
            .getParcelable<de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData>("germanyTicketSubscriptionData")!!
        assertEquals(GermanyTicketSubscriptionStatus.Terminating, confirmed.status)

        // This instance is not bound to a fragment, so the search that a screen would start has to
        // be called by hand.
        val history = koinGet<GermanyTicketHistoryViewModel>()
        history.searchForGermanyTicketSubscriptions()
        waitUntil { history.uiState.value.subscriptions.isNotEmpty() }
        // Each entry pairs a group with its subscriptions in second; flattened, the history holds
        // just the one terminated subscription.
        assertEquals(listOf(GermanyTicketSubscriptionStatus.Terminated), history.uiState.value.subscriptions.flatMap { it.second }.map { it.status })
        // isLoading is nullable; != true accepts both false and null.
        assertTrue(history.uiState.value.isLoading != true)
    }
}
