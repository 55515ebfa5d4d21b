/*
 * Runs the app under Robolectric against a server rule shared by the class: a journey search from
 * the multimodal map, a return to the map, then the dashboard's Verlauf list, the row's star, the
 * Favoriten list and a repeated search. The trips helper reads the on-screen rows of the last
 * fragment of a given type into a map keyed "origin → destination", and searched picks the
 * searched journey's row from it. Each step waits for a condition with waitFor, because the lists
 * fill only after the actions that feed them.
 */
package de.torvero.route.ui.favorite

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.route.data.searchTomorrowsJourneys
import de.torvero.route.ui.favorite.view.RouteFavoriteFragment
import de.torvero.route.ui.favorite.view.RouteHistoryFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The journeys' history and favourites (Verlauf, Favoriten) below the quick links of the map's dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class JourneyTabsTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /** The journey rows that the list of the fragment of type [F] shows, by "origin → destination". */
    private inline fun <reified F : Fragment> MainScreen.trips(): Map<String, View> =
        fragments().filterIsInstance<F>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.list)
            ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
            .mapNotNull { row ->
                val origin = row.findViewById<TextView>(R.id.nameOrigin) ?: return@mapNotNull null
                "${origin.text} → ${row.findViewById<TextView>(R.id.nameDestination).text}" to row
            }.toMap()

    /** The row of the journey that searchTomorrowsJourneys searched. */
    private fun Map<String, View>.searched(): View? =
        entries.firstOrNull { it.key.startsWith("Aufseßplatz") && "→ Friedrich-Ebert-Platz" in it.key }?.value

    @Test
    fun aSearchedJourneyShowsInVerlaufAndOnceStarredInFavoritenWhichOpensItsSearch() {
        val screen = MainScreen()
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        // This is a getter rather than the list itself: each call looks the list up again, because
        // it may not exist yet when the search starts.
        val list = screen.searchTomorrowsJourneys(screen.shown<MultiModalMapFragment>(), journeys)
        // The wait ends once the adapter holds more than one item; the texts lambda passes the
        // list's current content along with the condition.
        screen.waitFor("the journeys", { list()?.let { screen.texts(it) } }) { (list()?.adapter?.itemCount ?: 0) > 1 }
        // Leaving the results brings back the map, whose dashboard holds the Verlauf and Favoriten
        // lists.
        screen.back()
        screen.waitFor("the map") { journeys.currentDestination?.id == R.id.multiModalMapFragment }

        // The map of rows is rebuilt on each check because the rows on screen change while the
        // list fills; only rows that have an origin name count.
        screen.waitFor("the journey in Verlauf", { screen.trips<RouteHistoryFragment>().keys }) { screen.trips<RouteHistoryFragment>().searched() != null }
        val row = screen.trips<RouteHistoryFragment>().searched()!!
        // The row reads as the journey does: its origin above its destination.
        assertTrue(row.findViewById<View>(R.id.nameOrigin).bottom <= row.findViewById<View>(R.id.nameDestination).top)
        // Starring the row in Verlauf is what the Favoriten tab, selected next by its index 1,
        // must then show.
        row.findViewById<View>(R.id.favorite).performClick()
        screen.shown<MultiModalDashboard>().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        screen.waitFor("the journey in Favoriten", { screen.trips<RouteFavoriteFragment>().keys }) { screen.trips<RouteFavoriteFragment>().searched() != null }

        // picked in Favoriten, the journey is searched again
        screen.trips<RouteFavoriteFragment>().searched()!!.performClick()
        // Any screen of the route graph passes, because the check is on the destination's parent
        // graph rather than on one fragment.
        screen.waitFor("the journey search") { journeys.currentDestination?.parent?.id == R.id.route_graph }
    }
}
