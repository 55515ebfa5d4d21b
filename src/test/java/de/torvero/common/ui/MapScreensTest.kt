package de.torvero.common.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.torvero.common.R
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapResponse
import de.torvero.common.map.view.ui.PoiWithDetailsBottomSheetDialog
import de.torvero.common.map_filter.view.ui.MapFiltersFragment
import de.torvero.map.core.ui.CoreMapView
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The common part's screens as the multimodal map opens them, in the app under its own application:
 * the POI details sheet, the map filters and the station sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class MapScreensTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private lateinit var screen: MainScreen
    private lateinit var map: MultiModalMapFragment
    private val responses = mutableListOf<MapResponse>()

    private val filterButton get() = map.requireView().findViewById<CoreMapView>(de.torvero.multi_modal.R.id.core_map_view)!!.filterButton()

    private fun openMap() {
        screen = MainScreen()
        map = screen.shown()
    }

    /** The app on its map tab, the map objects it gets collected; the map comes to rest by itself and asks for them. */
    private fun openMapAtRest() {
        openMap()
        map.viewLifecycleOwner.lifecycleScope.launch {
            map.mapViewModel.markerState.collect { result -> result.onSuccess { responses += it } }
        }
    }

    @Test
    fun filtersFromTheMapToggleResetAndApplyAndTheMapAsksForTheCheckedOnes() {
        openMapAtRest()
        // The map at rest asked for its objects, whose configuration brought the filters: the map shows its filter
        // button, with no filter unchecked.
        screen.waitFor("the filter button") { filterButton.visibility == View.VISIBLE }
        filterButton.getImageButton.performClick()
        screen.waitFor("the filters") { screen.showing<MapFiltersFragment>()?.view?.findViewById<RecyclerView>(R.id.map_filters)?.adapter?.itemCount == 6 }
        val sheet = screen.shown<MapFiltersFragment>().requireView()
        // A modal: the sheet is held fully open.
        val behavior = (screen.shown<MapFiltersFragment>().dialog as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED to false, behavior.state to behavior.isDraggable)
        val list = sheet.findViewById<RecyclerView>(R.id.map_filters)
        fun rows(): List<Pair<String, Boolean>> {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (1 until list.adapter!!.itemCount).map { position ->
                val box = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.toggle_check_box)
                box.text.toString() to box.isChecked
            }
        }
        fun tap(position: Int) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            screen.settle(300)
        }
        assertEquals(listOf("Points of Interest", "Haltestellen", "Leihräder", "Lastenräder", "E-Scooter").map { it to true }, rows())

        tap(1)
        tap(3)
        assertEquals(listOf(false, true, false, true, true), rows().map { it.second })
        sheet.findViewById<View>(R.id.reset_filter).performClick()
        screen.settle(300)
        assertEquals(List(5) { true }, rows().map { it.second })
        tap(1)
        val before = responses.size
        sheet.findViewById<View>(R.id.use_filters).performClick()

        // The sheet closes; the map gets the checked filters as the fragment result and asks for their objects only.
        screen.waitFor("the objects of the checked filters") { screen.showing<MapFiltersFragment>() == null && responses.size > before }
        assertEquals(listOf("station-1", "bike-1", "nb-station-plaerrer", "nb-station-hbf-cargo", "nb-bike-93011", "voi-VX42"), responses.last().add.map { (it as MapObject.Marker).id })
        // The unchecked one is kept: the sheet opens again with it unchecked.
        filterButton.getImageButton.performClick()
        screen.waitFor("the filters again") { screen.showing<MapFiltersFragment>()?.view?.findViewById<RecyclerView>(R.id.map_filters)?.adapter?.itemCount == 6 }
        val again = screen.shown<MapFiltersFragment>().requireView().findViewById<RecyclerView>(R.id.map_filters)
        again.measure(0, 0); again.layout(0, 0, 1000, 2000)
        assertFalse(again.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.toggle_check_box).isChecked)

        // The filter button carries its one dot while a filter is set, and none once the filters are reset.
        fun dot() = (filterButton.binding.root.foreground as? BadgeDrawable)?.run { alpha > 0 && Color.alpha(backgroundColor) > 0 }
        assertEquals(true, dot())
        screen.shown<MapFiltersFragment>().requireView().run { listOf(R.id.reset_filter, R.id.use_filters).forEach { findViewById<View>(it).performClick() } }
        screen.waitFor("the filters reset") { screen.showing<MapFiltersFragment>() == null && map.mapViewModel.state.value.isMapFilterDefaultSettings }
        screen.settle()
        assertEquals(false, dot())
    }

    @Test
    fun poiSheetShowsTheFirstLinkOfTheDetailsAndOpensIt() {
        openMap()
        // Its marker, of the stand-in's map objects (stubs/data/common-places.json), tapped on the map.
        screen.tapMarker("Hauptbahnhof Info")
        val dialog = screen.shown<PoiWithDetailsBottomSheetDialog>()
        val info = dialog.requireView().findViewById<TextView>(R.id.label_info)
        screen.waitFor("the place's link") { info.visibility == View.VISIBLE }
        assertEquals("Hauptbahnhof Info", dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Webseite", info.text.toString())

        // The http link opens in the browser, and the sheet closes.
        info.performClick()
        screen.settle()
        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/info", started.dataString)
        assertEquals(null, screen.showing<PoiWithDetailsBottomSheetDialog>())

        // A place the server doesn't know: the sheet stops loading and tells the server's message.
        PoiWithDetailsBottomSheetDialog("nowhere", "?", R.string.verbindung_zu_diesem_punkt, R.string.verbindung_ab_diesem_punkt, {}, {}, {}, {})
            .show(screen.activity.supportFragmentManager, "nowhere")
        screen.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "Ort nowhere nicht gefunden" }
        assertEquals(View.GONE, screen.shown<PoiWithDetailsBottomSheetDialog>().requireView().findViewById<View>(R.id.label_info).visibility)
    }

    @Test
    fun stationSheetOffersItsTwoActionsAndTheRouteSearchToTheStation() {
        openMap()
        screen.tapMarker("Plärrer")
        var view = screen.shown<CommonBottomSheetDialog>().requireView()
        assertEquals("Plärrer", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(
            listOf(screen.activity.getString(R.string.verbindung_zu_diesem_punkt), screen.activity.getString(R.string.abfahrten_ab_diesem_punkt)),
            listOf(view.findViewById<TextView>(R.id.label_first).text.toString(), view.findViewById<TextView>(R.id.label_second).text.toString()),
        )
        view.findViewById<View>(R.id.tv_abort).performClick()
        screen.settle()
        assertEquals(null, screen.showing<CommonBottomSheetDialog>())

        // "Connection to this point": the sheet closes and the map's tab goes to the route search.
        screen.tapMarker("Plärrer")
        view = screen.shown<CommonBottomSheetDialog>().requireView()
        view.findViewById<View>(R.id.label_first).performClick()
        screen.settle()
        assertEquals(null, screen.showing<CommonBottomSheetDialog>())
        assertEquals(de.torvero.vag.R.id.route_graph, NavHostFragment.findNavController(map).currentDestination?.parent?.id)
    }
}
