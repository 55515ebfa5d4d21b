package de.torvero.station

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.station.ui.view.StationDashboardBottomSheet
import de.torvero.station.ui.view.StationFavoriteListFragment
import de.torvero.station.ui.view.StationHistoryListFragment
import de.torvero.station.ui.view.StationSearchActivity
import de.torvero.station.ui.view.StationTabFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The station tabs (Verlauf, Favoriten) where the app places them: in the Abfahrten sheet of the map's dashboard and
 * in the station search before a query; home and work of the journeys' favourites are set through them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class StationTabsTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private val screen by lazy { MainScreen() }

    /** The station rows that the list of the last fragment of type [F] among [fragments] shows, by their names. */
    private inline fun <reified F : Fragment> rows(crossinline fragments: () -> List<Fragment>): () -> Map<String, View> = {
        fragments().filterIsInstance<F>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.list).rows()
    }

    private fun RecyclerView?.rows(): Map<String, View> = this?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
        .mapNotNull { row -> row.findViewById<TextView>(R.id.name)?.let { it.text.toString() to row } }.toMap()

    private fun Map<String, View>.named(name: String): View? = entries.firstOrNull { it.key.startsWith(name) }?.value

    /** Selects the tab [name] of the station tabs among [fragments]. */
    private fun selectTab(fragments: List<Fragment>, name: String) {
        val tabs = fragments.filterIsInstance<StationTabFragment>().last().requireView().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == name }.select()
        screen.settle()
    }

    /** The station search that [intent] starts, shown. */
    private fun search(intent: Intent): StationSearchActivity =
        Robolectric.buildActivity(StationSearchActivity::class.java, intent).setup().get().also { screen.settle() }

    @Test
    // the departures lie below their header: a taller screen lays out the rows that the check reads
    @Config(qualifiers = "h800dp")
    fun aPickedStationShowsInVerlaufAndAStarredOneInFavoritenOfTheSheetAndTheSearch() {
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        val dashboard = { screen.shown<MultiModalDashboard>().requireView() }
        val departures = { screen.fragments().lastOrNull { it.javaClass.simpleName == "DepartureListFragment" && it.isResumed }?.view?.let { screen.texts(it) }.orEmpty() }
        dashboard().findViewById<View>(R.id.quick_link_departure).performClick()
        val sheet = screen.shown<StationDashboardBottomSheet>()
        val tabs = screen.shown<StationTabFragment>().requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue((0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.containsAll(listOf("Verlauf", "Favoriten")))

        // the sheet's search shows the tabs before a query; a station is starred there, another picked in a second search
        fun searchFor(name: String, act: (row: View) -> Unit): Pair<Intent, StationSearchActivity> {
            sheet.requireView().findViewById<View>(R.id.search).performClick()
            val started = shadowOf(screen.activity).nextStartedActivityForResult.intent
            val search = search(started)
            assertTrue(search.findViewById<View>(R.id.fragmentContainer).isShown)
            assertTrue(screen.fragments(search.supportFragmentManager).any { it is StationTabFragment && it.isResumed })
            // the search's own list, beside the tabs (whose lists have the same id)
            val results = { (search.findViewById<View>(R.id.searchLayout).parent as ViewGroup).let { root -> (0 until root.childCount).map(root::getChildAt) }
                .filterIsInstance<RecyclerView>().single { it.id == R.id.list }.rows() }
            search.findViewById<EditText>(R.id.editText).setText(name)
            screen.waitFor(name, { results().keys }) { results().named(name) != null }
            act(results().named(name)!!)
            return started to search
        }
        searchFor("Lorenzkirche") { it.findViewById<View>(R.id.favorite).performClick() }.second.onSupportNavigateUp()
        val (started, search) = searchFor("Plärrer") { it.performClick() }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(screen.activity).receiveResult(started, Activity.RESULT_OK, Intent())
        screen.waitFor("the departures of Plärrer", departures) { departures().any { it.startsWith("Plärrer") } && "Rathenauplatz" in departures() }

        // in the sheet again: the picked one in Verlauf, the starred one in Favoriten
        screen.back()
        screen.waitFor("the map") { journeys.currentDestination?.id == R.id.multiModalMapFragment }
        // (asked for while the map's tab shows, the departures reset the tab to its root, which may have closed the sheet)
        screen.settle()
        if (screen.showing<StationDashboardBottomSheet>() == null) dashboard().findViewById<View>(R.id.quick_link_departure).performClick()
        screen.shown<StationDashboardBottomSheet>()
        val history = rows<StationHistoryListFragment> { screen.fragments() }
        screen.waitFor("Plärrer in Verlauf", { history().keys }) { history().named("Plärrer") != null }
        selectTab(screen.fragments(), "Favoriten")
        val favourites = rows<StationFavoriteListFragment> { screen.fragments() }
        screen.waitFor("Lorenzkirche in Favoriten", { favourites().keys }) { favourites().named("Lorenzkirche") != null }

        // picked in Verlauf, a station opens its departures
        selectTab(screen.fragments(), "Verlauf")
        history().named("Plärrer")!!.performClick()
        screen.waitFor("the departures of Plärrer again", departures) { departures().any { it.startsWith("Plärrer") } && "Rathenauplatz" in departures() }
        screen.back()
        screen.waitFor("the map") { journeys.currentDestination?.id == R.id.multiModalMapFragment }
        screen.settle()
        if (screen.showing<StationDashboardBottomSheet>() != null) screen.back()

        // home and work of the journeys' favourites are picked in the station search's Verlauf and Favoriten
        fun pick(wrapper: Int, tab: String, name: String, shows: Int) {
            dashboard().findViewById<View>(wrapper).performClick()
            val place = search(shadowOf(screen.activity).nextStartedActivity)
            selectTab(screen.fragments(place.supportFragmentManager), tab)
            val stored = if (tab == "Verlauf") rows<StationHistoryListFragment> { screen.fragments(place.supportFragmentManager) }
                else rows<StationFavoriteListFragment> { screen.fragments(place.supportFragmentManager) }
            screen.waitFor("$name in $tab", { stored().keys }) { stored().named(name) != null }
            stored().named(name)!!.performClick()
            assertTrue(place.isFinishing)
            screen.waitFor("$name shown", { dashboard().findViewById<TextView>(shows).text }) {
                dashboard().findViewById<TextView>(shows).text.startsWith(name)
            }
        }
        dashboard().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        screen.settle()
        pick(R.id.home_wrapper, "Verlauf", "Plärrer", R.id.home_description)
        pick(R.id.work_wrapper, "Favoriten", "Lorenzkirche", R.id.work_description)
    }
}
