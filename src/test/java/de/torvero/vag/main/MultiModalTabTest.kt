/*
 * Exercises the multimodal tab of MainActivity through MainScreen and Finger: map filters and
 * markers, long presses and marker taps, the dashboard's quick links and search, bookmarks, rental
 * badges, tooltips, the status bar and a screen rotation. Every step waits for the views or
 * navigation destinations it needs, since the map and the stub server's answers arrive
 * asynchronously. useFilters is shared by the map tests and leaves the filtered stations drawn as
 * markers. The last tests in the class clean up the shared stub state they changed, so later tests
 * start without rentals or a registered card.
 */
package de.torvero.vag.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mapbox.mapboxsdk.geometry.LatLng
import de.syrozo.core.registerAnnasCard
import de.syrozo.nuernbergmobil.account.view.model.LoginViewModel
import de.torvero.common.map_filter.view.ui.MapFiltersFragment
import de.torvero.common.ui.CommonBottomSheetDialog
import de.torvero.map.core.ui.CoreMapView
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.route.data.searchTomorrowsJourneys
import de.torvero.route.ui.detail.view.RouteDetailsFragment
import de.torvero.route.ui.list.view.adapter.holder.RouteListItemViewHolder
import de.torvero.station.ui.view.StationSearchActivity
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.start.Finger
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AccountRoutes
import stubs.SharingRoutes
import stubs.StubServer
import stubs.TicketingRoutes

/** The multimodal tab as MainActivity shows it, its map, dashboard and tooltips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class MultiModalTabTest {

    /**
     * Shared by all tests of the class; its data and anything tests add to it persist between
     * them.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /**
     * The filters the map offers once it knows them (the map came to rest by itself and asked for its objects, which
     * brought them), used: the map shows their markers.
     */
    private fun MainScreen.useFilters() {
        // The two layout checks run before the wait, on the map's first layout.
        val core = activity.findViewById<CoreMapView>(R.id.core_map_view)
        // the filter lies clear of the scan button, the map's information above the dashboard sheet
        val page = core.parent as View
        // Gives a view's visible rectangle in window coordinates, so views in different parents
        // can be compared.
        val on = { view: View -> Rect().also { view.getGlobalVisibleRect(it) } }
        assertFalse(Rect.intersects(on(core.filterButton()), on(page.findViewById(R.id.scan))))
        assertTrue(on(core.mapInfoButton()).bottom <= on(page.findViewById(R.id.fragmentContainer)).top)
        waitFor("the filter button") { core.filterButton().isShown }
        // The filter view's inner image button carries the click.
        core.filterButton().getImageButton.performClick()
        // (Apply stays disabled until the list has come.)
        val sheet = { fragments().filterIsInstance<MapFiltersFragment>().lastOrNull()?.view }
        // Both conditions are needed: a filled list alone may still leave Apply disabled.
        waitFor("the filters") {
            (sheet()?.findViewById<RecyclerView>(R.id.map_filters)?.adapter?.itemCount ?: 0) > 0 && sheet()!!.findViewById<View>(R.id.use_filters).isEnabled
        }
        sheet()!!.findViewById<View>(R.id.use_filters).performClick()
        // Finger reads the drawn markers; Plärrer among them shows the applied filters brought
        // station markers.
        waitFor("the stations of the filters") { Finger.markers(map).any { it.first.title == "Plärrer" } }
    }

    private fun MainScreen.sheet(tag: String): View {
        // Waits until a fragment with the tag is resumed, then takes the last such fragment in
        // case an earlier one lingers.
        waitFor("the sheet $tag") { fragments().any { it.tag == tag && it.isResumed } }
        return fragments().last { it.tag == tag }.requireView()
    }

    @Test
    fun theMapsFiltersAndPlacesShowTheirMarkersAndJourneys() {
        val screen = MainScreen()
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        // the filters the map offers once it knows them show their markers
        screen.useFilters()

        // a long press marks the place; its sheet leads to the journeys from there
        val map = Finger.map(screen.map)!!
        // The projection turns the coordinates into a screen point for the long press.
        map.projection.toScreenLocation(LatLng(49.4483, 11.0655)).let { Finger.touch(screen.map, it.x, it.y, long = true) }
        val place = screen.sheet("ConnectionBottomSheet")
        // The point lies at Plärrer, which the place sheet names in its title.
        assertEquals("Plärrer, Nürnberg", place.findViewById<TextView>(R.id.title).text.toString())
        // The second action of the place sheet leads into the route graph.
        place.findViewById<View>(R.id.label_second).performClick()
        screen.waitFor("the journeys") { journeys.currentDestination?.parent?.id == R.id.route_graph }
    }

    @Test
    // the departures lie below their header: a taller screen lays out the rows that the check reads
    @Config(qualifiers = "h800dp")
    fun aTapOnADrawnMarkerOpensItsSheetAndAStationsSheetLeadsToItsDepartures() {
        val screen = MainScreen()
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        screen.useFilters()

        // tapMarker finds the drawn marker by its title and taps it.
        screen.tapMarker("Hauptbahnhof Info")
        val place = screen.sheet("PoiWithDetailsBottomSheetDialog")
        assertEquals("Hauptbahnhof Info", place.findViewById<TextView>(R.id.title).text.toString())
        (screen.fragments().last { it.tag == "PoiWithDetailsBottomSheetDialog" } as DialogFragment).dismiss()

        screen.tapMarker("Plärrer")
        val station = screen.sheet("StationBottomSheetDialog")
        assertEquals("Plärrer", station.findViewById<TextView>(R.id.title).text.toString())
        // On a station sheet the second action leads to the departure list instead.
        station.findViewById<View>(R.id.label_second).performClick()
        screen.waitFor("the departures") { journeys.currentDestination?.id == R.id.departureListFragment }
        // Returns null until the departure list exists, so the wait keeps polling.
        val departures = { screen.fragments().lastOrNull { it.javaClass.simpleName == "DepartureListFragment" }?.view?.let { screen.texts(it) } }
        screen.waitFor("the departures of Plärrer", departures) { departures()?.contains("Rathenauplatz") == true }
    }

    @Test
    fun theDashboardsSearchAndQuickLinksLeadToTheirScreens() {
        val screen = MainScreen()
        val dashboard = { screen.shown<MultiModalDashboard>().requireView() }
        val sheet = Navigation.findNavController(dashboard())
        // Clicks a quick link, waits for its destination in the dashboard's own nav graph, then
        // goes back and waits until the dashboard shows again before the next link.
        fun open(link: Int, destination: Int) {
            dashboard().findViewById<View>(link).performClick()
            screen.waitFor("the screen of quick link $link") { sheet.currentDestination?.id == destination }
            screen.back()
            screen.waitFor("the dashboard") { sheet.currentDestination?.id == R.id.dashboardFragment }
        }
        open(R.id.quick_link_departure, R.id.stationDashboardBottomSheet)
        open(R.id.quick_link_next_bike, R.id.nextBikeAggregationFragment)
        open(R.id.quick_link_voi, R.id.voiAggregationFragment)
        // without an active ticket the ticket link offers to buy one
        assertTrue(screen.texts(dashboard().findViewById(R.id.quick_link_ticket)).contains(screen.activity.getString(R.string.menu_buy)))
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        dashboard().findViewById<View>(R.id.quick_link_ticket).performClick()
        // The ticket link navigates in the tab's main graph, not the dashboard's.
        screen.waitFor("the ticket purchase") { journeys.currentDestination?.id == R.id.multiModalPurchaseFragment }
        screen.back()
        screen.waitFor("the map") { journeys.currentDestination?.id == R.id.multiModalMapFragment }

        // the search opens the station search; a chosen destination leads to the journeys
        dashboard().findViewById<View>(R.id.search).performClick()
        // The search is started for a result; the shadow hands out that pending start.
        val search = shadowOf(screen.activity).nextStartedActivityForResult
        assertEquals(StationSearchActivity::class.java.name, search.intent.component?.className)
        // An OK result with an empty intent is enough to lead on to the journeys.
        shadowOf(screen.activity).receiveResult(search.intent, Activity.RESULT_OK, Intent())
        screen.waitFor("the journeys") { journeys.currentDestination?.parent?.id == R.id.route_graph }
    }

    @Test
    fun theVagRadAndEScooterModesShowOnlyTheirVehicles() {
        val screen = MainScreen()
        val dashboard = { screen.shown<MultiModalDashboard>().requireView() }
        val markers = { Finger.markers(screen.map).map { it.first.title }.toSet() }
        fun shows(mode: String, titles: Set<String>) = screen.waitFor("the markers of $mode", markers) { markers() == titles }
        // the modes pick their filters from the map's configuration, which comes with the map's first places
        screen.waitFor("the map's places", markers) { "VX42" in markers() }
        dashboard().findViewById<View>(R.id.quick_link_next_bike).performClick()
        // The bike mode leaves only its three bike markers.
        shows("VAG_Rad", setOf("Rad 4711", "Plärrer Nord", "Weinmarkt"))
        screen.activity.findViewById<View>(R.id.cargoButton).performClick()
        // The cargo button narrows them to the single cargo bike.
        shows("the cargo bikes", setOf("Hauptbahnhof"))
        screen.back()
        dashboard().findViewById<View>(R.id.quick_link_voi).performClick()
        // Back on the dashboard, the scooter mode draws only the scooter.
        shows("E-Scooter", setOf("VX42"))
    }

    @Test
    fun aBookmarkedJourneyGetsItsQuickLinkWhichOpensItAgain() {
        val screen = MainScreen()
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        val map = screen.shown<MultiModalMapFragment>()
        // Returns a lambda to the journey list, null until the list shows.
        val list = screen.searchTomorrowsJourneys(map, journeys)
        // the first journey of the list, scrolled to
        val journey = { list()?.let { rows ->
            (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull { rows.scrollToPosition(it); screen.settle(100); rows.findViewHolderForAdapterPosition(it) as? RouteListItemViewHolder }
        } }
        screen.waitFor("the journeys", { list()?.let { screen.texts(it) } }) { journey() != null }
        journey()!!.itemView.performClick()

        // bookmarked in its details, it shows on the dashboard, whose link opens it again
        val details = { screen.shown<RouteDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.list) }
        val bookmark = { details().let { rows ->
            (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull { rows.scrollToPosition(it); screen.settle(100); rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.bookmark)?.takeIf { it.isVisible } }
        } }
        screen.waitFor("the bookmark button", { screen.texts(details()) }) { bookmark() != null }
        bookmark()!!.performClick()
        screen.settle()
        val dashboard = { screen.shown<MultiModalDashboard>().requireView() }
        // Two backs leave the details and then the list, returning to the map.
        repeat(2) { screen.back() }
        screen.waitFor("the map") { journeys.currentDestination?.id == R.id.multiModalMapFragment }
        // The bookmark's quick link appears on the dashboard only after the bookmark is saved.
        screen.waitFor("the bookmark's quick link") { dashboard().findViewById<View>(R.id.quick_link_bookmark).isShown }
        dashboard().findViewById<View>(R.id.quick_link_bookmark).performClick()
        // over the journey's map, with its Zurück, as from the journey list
        screen.waitFor("the bookmarked journey's details") {
            // The details are shown over the journey's map, as they are when opened from the
            // journey list.
            journeys.currentDestination?.id == R.id.multiModalRouteDetailsFragment && screen.fragments().any { it.javaClass.simpleName == "RouteDetailsMapFragment" && it.isResumed }
        }
        val bookmarked = screen.activity.getString(de.torvero.route.R.string.intermodal_bookmarked_route)
        // The button's text turns into the bookmarked label for a journey already saved.
        screen.waitFor("the journey as bookmarked", { bookmark()?.text }) { bookmark()?.text?.toString() == bookmarked }
    }

    @Test
    fun runningBikeAndScooterRentalsShowTheirBadgesOnTheDashboard() {
        // Anna signs in; a bike and a scooter run on the rentals server in her name, started from another phone of hers
        // and paid with the card that the test registers for her
        registerAnnasCard()
        val first = MainScreen()
        ViewModelProvider(first.activity)[LoginViewModel::class.java].run {
            setName("anna@example.org")
            setPassword("Geheim123!")
            // Logs in through the view model directly rather than the login screen.
            login(false, {}, {})
        }
        // The last recorded request from the account's subject carries the session's Authorization
        // header, which the rentals below reuse.
        val session = { synchronized(StartApp.server.received) { StartApp.server.received.lastOrNull { AccountRoutes.subject(it) == "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a" } } }
        first.waitFor("her session") { session() != null }
        // The tariff version comes from the stub's own data, so each rental agrees to the tariff
        // the server currently offers.
        val tariff = StubServer.gson.fromJson(StubServer.data("sharing-rentals.json"), JsonObject::class.java)
            .getAsJsonObject("priceInfos").getAsJsonObject("vagRad")["tariffVersion"].asInt
        // One bike and one scooter are rented, as from another device of the same account.
        listOf("93011", "VX42").forEach { vehicle ->
            val rental = """{"vehicleId": "$vehicle", "paymentMethod": {"type": "registered", "id": "pm-anna-cc"}, "agreedTariffVersion": $tariff}"""
            val request = Request.Builder().url("${StartApp.server.url}rentals").header("Authorization", session()!!.header("Authorization")!!)
                .post(rental.toRequestBody("application/json".toMediaType())).build()
            // The call runs on its own thread and is joined, so both rentals exist before the app
            // starts again; a failed call ends the test with the response body.
            thread { OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } } }.join()
        }

        // the app started again: the dashboard's links show both
        val screen = MainScreen()
        val dashboard = screen.shown<MultiModalDashboard>().requireView()
        fun badge(link: Int) = dashboard.findViewById<View>(link).findViewById<View>(R.id.active)
        // On timeout the stub's rentals are shown for diagnosis.
        screen.waitFor("the rental badges", { SharingRoutes.rentals }) { badge(R.id.quick_link_next_bike).isShown && badge(R.id.quick_link_voi).isShown }
        // The rentals and the card are removed under the stub objects' locks, so later tests in
        // the class see neither.
        synchronized(SharingRoutes) { SharingRoutes.rentals.clear() }
        synchronized(TicketingRoutes) { TicketingRoutes.paymentMethods.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a") }
    }

    @Test
    fun theTabsTooltipsFollowEachOtherAndShowOnlyOnce() {
        val screen = MainScreen()
        val popups = shadowOf(screen.activity.application)
        // The tooltips must appear in this order, each after the previous one is dismissed.
        val tooltips = listOf(R.string.onboarding_quicklinks, R.string.onboarding_escooter, R.string.onboarding_map_settings, R.string.onboarding_qr_scan)
        tooltips.map { screen.activity.getString(it) }.forEach { text ->
            screen.waitFor("the tooltip $text") {
                // Only the newest popup counts, and it has to be showing with this tooltip's text.
                popups.latestPopupWindow?.let { it.isShowing && text in screen.texts(it.contentView) } == true
            }
            popups.latestPopupWindow.dismiss()
        }
        // The last popup shown, to tell whether the next launch opens any new popup.
        val last = popups.latestPopupWindow

        // started again, the app shows no tooltip
        MainScreen().settle(1_000)
        // The same popup being latest means no tooltip appeared.
        assertEquals(last, popups.latestPopupWindow)
    }

    @Test
    @Config(qualifiers = "night")
    fun atNightTheOpaqueStatusBarOfAnotherTabHasLightIcons() {
        val screen = MainScreen()
        // Switching to the ticket tab leaves the map tab's transparent status bar.
        screen.tabs.selectedItemId = R.id.tabTicket
        screen.settle()
        // The light status bar flag is cleared at night, which gives light icons.
        assertEquals(0, screen.activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    /** The map's information sheet, open as the screen turns (the activity is made anew), closes; the new map's button opens it again. */
    @Test
    fun theMapsInformationSheetClosesWhenTheScreenTurns() {
        // the map's controls are set up once the location is answered: its user allowed it before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // controller.get() is read anew each time because recreate replaces the activity.
        val screen = MainScreen()
        val info = { screen.controller.get().findViewById<CoreMapView>(R.id.core_map_view).mapInfoButton() }
        val sheet = { screen.fragments(screen.controller.get().supportFragmentManager).filter { it.tag == "MapInfoFragment" } }
        // The info button gets its click listener only once the map's controls are set up.
        screen.waitFor("the map") { info().hasOnClickListeners() }
        info().performClick()
        screen.waitFor("the information sheet") { sheet().any { it.isResumed } }

        // recreate builds a new activity and restores its fragments, which is what the sheet must
        // not survive.
        screen.controller.recreate()
        screen.settle()
        // The new activity's fragment manager has no fragment left with the sheet's tag.
        assertEquals(listOf<Fragment>(), sheet())
        // The recreated map sets up its controls anew before its info button can open the sheet
        // again.
        screen.waitFor("the new map") { info().hasOnClickListeners() }
        info().performClick()
        screen.waitFor("the information sheet again") { sheet().any { it.isResumed } }
    }
}
