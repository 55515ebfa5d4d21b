package de.torvero.vag.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import de.torvero.common.map_filter.view.ui.MapFiltersFragment
import de.torvero.common.ui.CommonBottomSheetDialog
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.MapLayer
import de.torvero.map.core.ui.CoreMapView
import de.torvero.map.core.ui.util.information
import de.torvero.mapbox.delegate.MbMapCoreDelegate
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.station.ui.view.StationSearchActivity
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 12, jobs 2, 3 and 6: the multimodal tab as MainActivity shows it, its map, dashboard and tooltips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class MultiModalTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartApp.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stopServer()
    }

    /**
     * The map as its renderer hands it to the screen once ready, which under Robolectric it never is: it keeps the
     * listeners the screen sets, draws markers as the map SDK's own objects and finds [layer] wherever it is tapped.
     */
    private class ReadyMap(context: Context, layer: MapLayer) {
        val core = MbMapCoreDelegate(context)
        val markers = mutableListOf<IMarker>()
        private val listeners = mutableMapOf<String, Any>()
        val delegate = Proxy.newProxyInstance(MapDelegate::class.java.classLoader, arrayOf(MapDelegate::class.java)) { _, method, args ->
            when (method.name) {
                "addMarker" -> core.marker(args[1] as IMarkerOptions).also { markers += it }
                "getLayer" -> flowOf(layer)
                else -> args?.singleOrNull()?.let { listeners[method.name] = it }.let { null }
            }
        } as MapDelegate

        @Suppress("UNCHECKED_CAST")
        private fun <T> listener(name: String) = listeners.getValue(name) as (T) -> Boolean
        fun tap(latitude: Double, longitude: Double) = listener<ILatLng>("addOnMapClickListener")(core.latLng(latitude, longitude))
        fun longPress(latitude: Double, longitude: Double) = listener<ILatLng>("addOnMapLongClickListener")(core.latLng(latitude, longitude))
    }

    /** The map, ready, showing the region around Plärrer; once it has asked for its objects. */
    private fun MainScreen.readyMap(): ReadyMap = ReadyMap(activity, MapLayer.VoiNoParking).also { map ->
        val fragment = shown<MultiModalMapFragment>()
        val received = StartApp.server.received
        val asked = { synchronized(received) { received.count { it.path.endsWith("/map/objects") } } }
        val before = asked()
        fragment.initMap(map.delegate)
        fragment.mapViewModel.onCameraChanged(49.46, 49.44, 11.09, 11.05, 14.0)
        waitFor("the map objects") { asked() > before }
    }

    private fun MainScreen.sheet(tag: String): View {
        waitFor("the sheet $tag") { fragments().any { it.tag == tag && it.isResumed } }
        return fragments().last { it.tag == tag }.requireView()
    }

    @Test
    fun theMapsFiltersLayersAndPlacesShowTheirMarkersInformationAndJourneys() {
        val screen = MainScreen()
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        val map = screen.readyMap()

        // the filters the map offers once it knows them show their markers
        screen.activity.findViewById<CoreMapView>(R.id.core_map_view).filterButton().getImageButton.performClick()
        val filters = { screen.fragments().filterIsInstance<MapFiltersFragment>().lastOrNull()?.view?.findViewById<View>(R.id.use_filters) }
        screen.waitFor("the filters") { filters()?.isEnabled == true }
        filters()!!.performClick()
        screen.waitFor("the stations of the filters") { map.markers.any { it.title == "Plärrer" } }

        // a tap inside a layer tells what the layer means
        map.tap(49.45, 11.07)
        screen.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(screen.texts(dialog.window!!.decorView).contains(screen.activity.getString(MapLayer.VoiNoParking.information().second)))
        dialog.dismiss()

        // a long press marks the place; its sheet leads to the journeys from there
        map.longPress(49.4483, 11.0655)
        val place = screen.sheet("ConnectionBottomSheet")
        assertEquals("Plärrer, Nürnberg", place.findViewById<TextView>(R.id.title).text.toString())
        place.findViewById<View>(R.id.label_second).performClick()
        screen.waitFor("the journeys") { journeys.currentDestination?.parent?.id == R.id.route_graph }
    }

    @Test
    fun theDashboardsSearchAndQuickLinksLeadToTheirScreens() {
        val screen = MainScreen()
        val dashboard = { screen.shown<MultiModalDashboard>().requireView() }
        val sheet = Navigation.findNavController(dashboard())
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
        screen.waitFor("the ticket purchase") { journeys.currentDestination?.id == R.id.multiModalPurchaseFragment }
        screen.back()
        screen.waitFor("the map") { journeys.currentDestination?.id == R.id.multiModalMapFragment }

        // the search opens the station search; a chosen destination leads to the journeys
        dashboard().findViewById<View>(R.id.search).performClick()
        val search = shadowOf(screen.activity).nextStartedActivityForResult
        assertEquals(StationSearchActivity::class.java.name, search.intent.component?.className)
        shadowOf(screen.activity).receiveResult(search.intent, Activity.RESULT_OK, Intent())
        screen.waitFor("the journeys") { journeys.currentDestination?.parent?.id == R.id.route_graph }
    }

    @Test
    fun theTabsTooltipsFollowEachOtherAndShowOnlyOnce() {
        val screen = MainScreen()
        val popups = shadowOf(screen.activity.application)
        val tooltips = listOf(R.string.onboarding_quicklinks, R.string.onboarding_escooter, R.string.onboarding_map_settings, R.string.onboarding_qr_scan)
        tooltips.map { screen.activity.getString(it) }.forEach { text ->
            screen.waitFor("the tooltip $text") {
                popups.latestPopupWindow?.let { it.isShowing && text in screen.texts(it.contentView) } == true
            }
            popups.latestPopupWindow.dismiss()
        }
        val last = popups.latestPopupWindow

        // started again, the app shows no tooltip
        MainScreen().settle(1_000)
        assertEquals(last, popups.latestPopupWindow)
    }
}
