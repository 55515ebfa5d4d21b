package de.torvero.route.ui.detail

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeVehicleInfoSheetFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragmentArgs
import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.common.data.entity.Station
import de.torvero.common.ui.RoundedImageButton
import de.torvero.departure.view.ui.DepartureDetailFragment
import de.torvero.map.core.ui.CoreMapView
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.route.R
import de.torvero.route.data.RouteScreens.Companion.plaerrer
import de.torvero.route.data.searchTomorrowsJourneys
import de.torvero.route.ui.detail.view.RouteDetailsFragment
import de.torvero.route.ui.list.model.RoutesListViewModel
import de.torvero.route.ui.list.view.RoutesListFragment
import de.torvero.route.ui.list.view.adapter.holder.RouteListItemViewHolder
import de.torvero.route.ui.dialog.view.RouteTicketPickerBottomDialog
import de.torvero.route.ui.setting.view.RouteSettingFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Through the app: the multimodal tab's journey search, its list, and the journey's
 * map screen with the details in its sheet: the legs with their warnings, the ticket picker handed
 * to the ticketing part, the station sheet leading to the departures of that station and a departure's stops;
 * the search settings, whose change goes into the next search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class JourneyScreensTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private lateinit var screen: MainScreen
    private lateinit var nav: NavController

    /** The rows of a list as it shows them, scrolled through from top to bottom. */
    private fun RecyclerView.rows(): List<View> = (0 until adapter!!.itemCount).flatMap { position ->
        scrollToPosition(position)
        screen.settle(100)
        listOfNotNull(findViewHolderForAdapterPosition(position)?.itemView)
    }

    /** From the multimodal tab: a search for tomorrow 8:00 from Aufseßplatz; returns its list. */
    private fun searchTomorrow(): () -> RecyclerView? {
        screen = MainScreen()
        val map = screen.shown<MultiModalMapFragment>()
        nav = NavHostFragment.findNavController(map)
        return screen.searchTomorrowsJourneys(map, nav)
    }

    /** The search for tomorrow (or the [list] of one), then the first journey found. */
    private fun openTheFirstJourney(list: () -> RecyclerView? = searchTomorrow()) {
        val journey = { list()?.let { rows -> rows.rows().firstOrNull { rows.getChildViewHolder(it) is RouteListItemViewHolder } } }
        screen.waitFor("the journeys", { list()?.let { screen.texts(it) } }) { journey() != null }
        journey()!!.performClick()
        screen.waitFor("the journey's details") { screen.fragments().any { it.javaClass.simpleName == "RouteDetailsMapFragment" && it.isResumed } }
        assertEquals(R.id.routeDetailsMapFragment, nav.currentDestination?.id)
    }

    @Test
    fun detailsShowTheLegsWithTheirWarningsAndHandThePickedTicketToTicketing() {
        openTheFirstJourney()
        val details = screen.shown<RouteDetailsFragment>()
        val list = details.requireView().findViewById<RecyclerView>(R.id.list)
        // on opening, the rows wrap their content: the legs follow the header and the ticket row on the first screen
        screen.texts(list).let { assertTrue(it.toString(), it.any { text -> "Aufseßplatz" in text }) }
        val rows = list.rows()
        val shown = rows.flatMap { screen.texts(it) }
        assertTrue(shown.toString(), "Umleitung am Plärrer" in shown)

        // the ticket button opens the picker with the journey's products; the day ticket goes to the purchase
        rows.first { it.findViewById<View>(R.id.ticket_image) != null }.performClick()
        val picker = screen.shown<RouteTicketPickerBottomDialog>()
        val options = picker.requireView().findViewById<ListView>(R.id.ticket_options)
        assertEquals(listOf("Einzelfahrt Erwachsene", "TagesTicket Solo"), (0 until options.count).map { options.getItemAtPosition(it) })
        options.adapter.getView(1, null, options).performClick()
        screen.waitFor("the purchase") { nav.currentDestination?.id == de.torvero.vag.R.id.multiModalPurchaseFragment }
        val args = PurchaseFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("TT_SOLO", args.purchaseOption?.product?.id)
        assertTrue(args.buyTicketFromRoute)
    }

    @Test
    fun aVagRadJourneysBikeLegShowsTheVagRadSheetInItsRow() {
        val list = searchTomorrow()
        val title = screen.activity.getString(R.string.intermodal_bike_public_transport)
        val tab = { list()?.let { rows -> arrayListOf<View>().also { rows.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() } }
        screen.waitFor("the VAG Rad tab") { tab() != null }
        // the tab's text lies in the view that takes its clicks
        (tab()!!.parent as View).performClick()
        val journeys = ViewModelProvider(screen.shown<RoutesListFragment>())[RoutesListViewModel::class.java]
        screen.waitFor("the VAG Rad journeys") { journeys.state.value.modalUiStateList.any { it.type == ModalType.INTER && it.isSelected && it.data != null } }
        screen.settle()
        openTheFirstJourney(list)
        // the bike leg's row holds a nav host of the details, which shows the VAG_Rad sheet of the journey
        screen.waitFor("the VAG_Rad sheet in the bike leg", { screen.fragments().map { it.javaClass.simpleName } }) {
            screen.showing<NextBikeVehicleInfoSheetFragment>()?.parentFragment?.parentFragment is RouteDetailsFragment
        }
    }

    @Test
    fun aTapOnTheTimeOpensThePickerWhoseArrivalTabAsksForJourneysArrivingThen() {
        val list = searchTomorrow()
        val time = { list()?.findViewById<View>(R.id.departureTime) }
        screen.waitFor("the header") { time() != null }
        // the finger lands on the time's text; the view around it takes the click
        (time()!!.parent as View).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.findViewById<TabLayout>(R.id.select_departure_arrival)!!.getTabAt(1)!!.select()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val received = StartApp.server.received
        val types = { synchronized(received) { received.filter { it.path.endsWith("/intermodalRoutes") }.map { it.json().asJsonObject["date"].asJsonObject["type"].asString } } }
        screen.waitFor("an arrival search", types) { types().lastOrNull() == "ARRIVAL" }
    }

    @Test
    // the departures lie below their header: a taller screen lays out the rows that the check reads
    @Config(qualifiers = "h800dp")
    fun theStationSheetOfTheMapLeadsToTheDeparturesOfThatStation() {
        openTheFirstJourney()
        val mapScreen = screen.fragments().single { it.javaClass.simpleName == "RouteDetailsMapFragment" }
        // only the multimodal map handles the map filter: neither the journey's nor a departure's map shows it
        val filter = { page: View -> page.findViewById<CoreMapView>(R.id.core_map_view).filterButton().visibility }
        assertEquals(View.GONE, filter(mapScreen.requireView()))
        // a tap on a stop's marker (the map draws nothing here: MapLibre's renderer is native)
        mapScreen.javaClass.getDeclaredMethod("showStationBottomSheet", Station::class.java)
            .apply { isAccessible = true }.invoke(mapScreen, plaerrer)
        screen.settle()
        val sheet = mapScreen.parentFragmentManager.findFragmentByTag("StationBottomSheetDialog")!!
        screen.texts(sheet.requireView()).let { assertTrue(it.toString(), "Abfahrten ab diesem Punkt" in it) }
        sheet.requireView().findViewById<View>(de.torvero.common.R.id.label_second).performClick()
        screen.waitFor("the departures") { nav.currentDestination?.id == de.torvero.vag.R.id.departureListFragment }
        val departures = { screen.fragments().lastOrNull { it.javaClass.simpleName == "DepartureListFragment" }?.view?.let { screen.texts(it) }.orEmpty() }
        screen.waitFor("the departures of Plärrer", departures) { departures().any { it.contains("Plärrer") } && "Rathenauplatz" in departures() }

        // a departure opens its details: the sheet over the map lists its stops
        val departureList = screen.fragments().last { it.javaClass.simpleName == "DepartureListFragment" }.requireView().findViewById<RecyclerView>(R.id.list)
        departureList.rows().first { "Friedrich-Ebert-Platz" in screen.texts(it) }.performClick()
        val stops = { screen.showing<DepartureDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.let { screen.texts(it) }.orEmpty() }
        screen.waitFor("the departure's stops", stops) { "Plärrer" in stops() && "Friedrich-Ebert-Platz" in stops() }
        assertEquals(View.GONE, filter(screen.shown<DepartureDetailFragment>().requireView()))
    }

    @Test
    fun theSearchSettingsOpenAndAChangedSettingChangesTheNextSearch() {
        val list = searchTomorrow()
        val received = StartApp.server.received
        val nearStops = { synchronized(received) { received.filter { it.path.endsWith("/intermodalRoutes") }.map { it.json().asJsonObject["userSettings"]?.asJsonObject?.get("useNearStationForSearch")?.asBoolean } } }
        // the first search leaves the settings to the server
        screen.waitFor("a search", nearStops) { nearStops().isNotEmpty() && list()?.findViewById<View>(R.id.filter) != null }

        list()!!.findViewById<RoundedImageButton>(R.id.filter).getImageButton.performClick()
        val settings = screen.shown<RouteSettingFragment>().requireView()
        settings.findViewById<View>(R.id.walking_distance_switch).performClick()
        settings.findViewById<View>(R.id.done).performClick()
        screen.waitFor("a search without the stops nearby", nearStops) { nearStops().lastOrNull() == false }
    }
}
