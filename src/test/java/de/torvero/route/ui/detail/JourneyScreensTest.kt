package de.torvero.route.ui.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragmentArgs
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.multi_modal.RouteMapViewModel
import de.torvero.route.R
import de.torvero.route.data.RouteScreens.Companion.aufsessplatz
import de.torvero.route.data.RouteScreens.Companion.friedrichEbertPlatz
import de.torvero.route.data.RouteScreens.Companion.location
import de.torvero.route.data.RouteScreens.Companion.plaerrer
import de.torvero.route.ui.detail.view.RouteDetailsFragment
import de.torvero.route.ui.list.view.adapter.holder.RouteListItemViewHolder
import de.torvero.route.ui.dialog.view.RouteTicketPickerBottomDialog
import de.torvero.vag.AppApplication
import de.torvero.vag.main.MainActivity
import de.torvero.vag.start.StartApp
import java.time.Duration
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 2 and 3 through the app: the multimodal tab's journey search, its list, and the journey's
 * map screen with the details in its sheet: the legs with their warnings, the ticket picker handed
 * to the ticketing part, and the station sheet leading to the departures of that station.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class JourneyScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartApp.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stopServer()
    }

    private lateinit var main: FragmentActivity
    private lateinit var nav: NavController

    private fun settle(millis: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    private fun fragments(list: List<Fragment> = main.supportFragmentManager.fragments): List<Fragment> =
        list + list.flatMap { fragments(it.childFragmentManager.fragments) }

    private inline fun <reified F : Fragment> fragment(): F = fragments().filterIsInstance<F>().single()

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** The rows of a list as it shows them, scrolled through from top to bottom. */
    private fun RecyclerView.rows(): List<View> = (0 until adapter!!.itemCount).flatMap { position ->
        scrollToPosition(position)
        settle(100)
        listOfNotNull(findViewHolderForAdapterPosition(position)?.itemView)
    }

    /** From the multimodal tab: a search for tomorrow 8:00 from Aufseßplatz, then the first journey found. */
    private fun openTheFirstJourney() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(1_500)
        val map = fragment<MultiModalMapFragment>()
        nav = NavHostFragment.findNavController(map)
        // as the map's "Verbindung zu diesem Punkt" sheet does
        ViewModelProvider(map)[RouteMapViewModel::class.java].loadTripConfig(
            SectionedRoute(
                date = SectionedRoute.Date(SectionedRoute.Date.DateType.DEPARTURE, LocalDate.now().plusDays(1).atTime(8, 0)),
                origin = aufsessplatz.location(), destination = friedrichEbertPlatz.location(),
            )
        )
        nav.navigate(de.torvero.vag.R.id.showRouteList)
        settle(3_000)
        val list = fragments().single { it.javaClass.simpleName == "RoutesListFragment" }.requireView().findViewById<RecyclerView>(R.id.list)
        list.rows().first { list.getChildViewHolder(it) is RouteListItemViewHolder }.performClick()
        settle(2_000)
        assertEquals(R.id.routeDetailsMapFragment, nav.currentDestination?.id)
    }

    @Test
    fun detailsShowTheLegsWithTheirWarningsAndHandThePickedTicketToTicketing() {
        openTheFirstJourney()
        val details = fragment<RouteDetailsFragment>()
        val rows = details.requireView().findViewById<RecyclerView>(R.id.list).rows()
        val shown = rows.flatMap { texts(it) }
        assertTrue(shown.toString(), "Umleitung am Plärrer" in shown)

        // the ticket button opens the picker with the journey's products; the day ticket goes to the purchase
        rows.first { it.findViewById<View>(R.id.ticket_image) != null }.performClick()
        settle()
        val picker = fragment<RouteTicketPickerBottomDialog>()
        val options = picker.requireView().findViewById<ListView>(R.id.ticket_options)
        assertEquals(listOf("Einzelfahrt Erwachsene", "TagesTicket Solo"), (0 until options.count).map { options.getItemAtPosition(it) })
        options.adapter.getView(1, null, options).performClick()
        settle(1_500)

        assertEquals(de.torvero.vag.R.id.multiModalPurchaseFragment, nav.currentDestination?.id)
        val args = PurchaseFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("TT_SOLO", args.purchaseOption?.product?.id)
        assertTrue(args.buyTicketFromRoute)
    }

    @Test
    fun theStationSheetOfTheMapLeadsToTheDeparturesOfThatStation() {
        openTheFirstJourney()
        val mapScreen = fragments().single { it.javaClass.simpleName == "RouteDetailsMapFragment" }
        // a tap on a stop's marker (the map draws nothing here: MapLibre's renderer is native)
        mapScreen.javaClass.getDeclaredMethod("showStationBottomSheet", Station::class.java)
            .apply { isAccessible = true }.invoke(mapScreen, plaerrer)
        settle()
        val sheet = mapScreen.parentFragmentManager.findFragmentByTag("StationBottomSheetDialog")!!
        texts(sheet.requireView()).let { assertTrue(it.toString(), "Abfahrten ab diesem Punkt" in it) }
        sheet.requireView().findViewById<View>(de.torvero.common.R.id.label_second).performClick()
        settle(3_000)

        assertEquals(de.torvero.vag.R.id.departureListFragment, nav.currentDestination?.id)
        val departures = fragments().single { it.javaClass.simpleName == "DepartureListFragment" }.requireView()
        val shown = texts(departures)
        assertTrue(shown.toString(), shown.any { it.contains("Plärrer") } && "Rathenauplatz" in shown)
    }
}
