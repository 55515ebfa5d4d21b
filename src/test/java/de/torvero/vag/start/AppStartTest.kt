/*
 * Runs the app's start under its own application, with the server rule active for the whole class.
 * The first test follows the splash to MainActivity and checks its five bottom tabs in order. It
 * then checks that every tab's ContainerFragment sits on its start destination. The second test
 * checks two things. Reselecting a tab or pressing Back returns the ticket tab to its dashboard.
 * On the map tab, Back first closes the station sheet and then finishes the activity.
 */
package de.torvero.vag.start

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.vag.R
import de.torvero.vag.main.SplashActivity
import de.torvero.vag.navigation.ui.view.ContainerFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's start, under its own application (this package's robolectric.properties), as StartApp runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.mapbox.mapboxsdk"])
class AppStartTest {

    companion object {
        /** The stand-in server and the settings that point at it, as the start sets them. */
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun theSplashOpensTheMainScreenWithItsFiveTabsEachOnItsStartScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the splash shows for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200))
        // MainActivity is built from the very intent the splash started, so it gets the same
        // extras and flags.
        val screen = MainScreen(shadowOf(splash).nextStartedActivity)

        val navigation = screen.tabs
        assertEquals(
            listOf(R.id.tabMultiModal, R.id.tabTicket, R.id.tabMessenger, R.id.tabDisruption, R.id.tabAccount),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId },
        )
        navigation.selectedItemId = R.id.tabAccount
        // Lets the tab switch and its fragment transactions run before the fragments are
        // collected.
        screen.settle()
        val pages = screen.fragments().filterIsInstance<ContainerFragment>()
        // After switching to the last tab there are five ContainerFragments, one per tab.
        assertEquals(5, pages.size)
        pages.forEach { page -> assertEquals(true, page.isStartDestination()) }
    }

    @Test
    fun reselectingATabTakesItBackToItsStartAndBackStepsBackUntilTheAppLeaves() {
        val screen = MainScreen()
        // Clicks the tab's menu item view by its id, then settles so the selection and the
        // navigation it triggers have run.
        fun tap(tab: Int) = screen.activity.findViewById<View>(tab).performClick().also { screen.settle() }
        tap(R.id.tabTicket)
        val tickets = Navigation.findNavController(screen.activity, R.id.ticketContainer)
        tickets.navigate(R.id.showHistory)
        // Tapping the already selected Ticket tab while history is shown takes the tab back to its
        // dashboard.
        tap(R.id.tabTicket)
        assertEquals(R.id.ticketDashboardFragment, tickets.currentDestination?.id)
        tickets.navigate(R.id.showHistory)
        screen.back()
        // Back pops history off the ticket graph rather than leaving the tab.
        assertEquals(R.id.ticketDashboardFragment, tickets.currentDestination?.id)

        // on the map tab, back closes what opened over the map, and at the map's start leaves the app
        tap(R.id.tabMultiModal)
        val dashboard = screen.shown<MultiModalDashboard>().requireView()
        val sheet = Navigation.findNavController(dashboard)
        dashboard.findViewById<View>(R.id.quick_link_departure).performClick()
        // The sheet depends on the server answering. waitFor keeps calling settle, which sleeps
        // between looper steps, until the sheet shows or 15 seconds pass.
        screen.waitFor("the station's sheet") { sheet.currentDestination?.id == R.id.stationDashboardBottomSheet }
        screen.back()
        assertEquals(R.id.dashboardFragment, sheet.currentDestination?.id)
        screen.back()
        // The second Back leaves the map's destination unchanged and finishes the activity
        // instead.
        assertEquals(R.id.dashboardFragment, sheet.currentDestination?.id)
        assertEquals(true, screen.activity.isFinishing)
    }
}
