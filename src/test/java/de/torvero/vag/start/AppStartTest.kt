package de.torvero.vag.start

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.vag.R
import de.torvero.vag.main.MainActivity
import de.torvero.vag.main.SplashActivity
import de.torvero.vag.navigation.ui.view.ContainerFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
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
        @BeforeClass
        @JvmStatic
        fun startServer() = StartApp.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stopServer()
    }

    private fun settle(millis: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    @Test
    fun theSplashOpensTheMainScreenWithItsFiveTabsEachOnItsStartScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle(1_200)
        val intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()

        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(
            listOf(R.id.tabMultiModal, R.id.tabTicket, R.id.tabMessenger, R.id.tabDisruption, R.id.tabAccount),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId },
        )
        navigation.selectedItemId = R.id.tabAccount
        settle()
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val pages = all((main as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<ContainerFragment>()
        assertEquals(5, pages.size)
        pages.forEach { page -> assertEquals(true, page.isStartDestination()) }
    }

    @Test
    fun reselectingATabTakesItBackToItsStartAndBackStepsBackUntilTheAppLeaves() {
        val screen = MainScreen()
        fun tap(tab: Int) = screen.activity.findViewById<View>(tab).performClick().also { screen.settle() }
        tap(R.id.tabTicket)
        val tickets = Navigation.findNavController(screen.activity, R.id.ticketContainer)
        tickets.navigate(R.id.showHistory)
        tap(R.id.tabTicket)
        assertEquals(R.id.ticketDashboardFragment, tickets.currentDestination?.id)
        tickets.navigate(R.id.showHistory)
        screen.back()
        assertEquals(R.id.ticketDashboardFragment, tickets.currentDestination?.id)

        // on the map tab, back closes what opened over the map, and at the map's start leaves the app
        tap(R.id.tabMultiModal)
        val dashboard = screen.shown<MultiModalDashboard>().requireView()
        val sheet = Navigation.findNavController(dashboard)
        dashboard.findViewById<View>(R.id.quick_link_departure).performClick()
        screen.waitFor("the station's sheet") { sheet.currentDestination?.id == R.id.stationDashboardBottomSheet }
        screen.back()
        assertEquals(R.id.dashboardFragment, sheet.currentDestination?.id)
        screen.back()
        assertEquals(R.id.dashboardFragment, sheet.currentDestination?.id)
        assertEquals(true, screen.activity.isFinishing)
    }
}
