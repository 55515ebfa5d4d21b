package de.syrozo.nuernbergmobil.disruption

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DisruptionListItemBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionListSwitchBinding
import de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionPagerFragment
import de.syrozo.nuernbergmobil.disruption.view.ui.LineInfoAdapter
import de.syrozo.nuernbergmobil.disruption.view.ui.LineInfoListFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.FavoritesRoutes

/** Lines, in the app's disruption tab: the line list with subscriptions, favourites and their switch, the tab's search, and a bell to the push settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], qualifiers = "h2000dp")
class LineInfoTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun linesWithSubscriptionsFavouritesAndSearch() {
        synchronized(FavoritesRoutes) { FavoritesRoutes.favorites.clear() }
        val app = InApp()
        app.signIn()
        val navigation = app.disruption()
        val pager = app.shown<DisruptionPagerFragment>()
        val recycler = app.shown<LineInfoListFragment>().binding.recycler
        // The rows at the adapter's positions (a row the list animates away is left out).
        val bindings = { (0 until recycler.adapter!!.itemCount).mapNotNull { (recycler.findViewHolderForAdapterPosition(it) as LineInfoAdapter.ViewHolder<*>?)?.binding } }
        val rows = { bindings().filterIsInstance<DisruptionListItemBinding>() }
        val subscribed = app.activity.getString(R.string.cd_subscribed)
        val favourite = app.activity.getString(R.string.cd_favorite)
        // (line, bell on, favourite) as the rows show them.
        fun shows(vararg lines: Triple<String, Boolean, Boolean>) = app.waitFor("the lines ${lines.toList()}", {
            rows().map { Triple(it.lineName.text, it.actionAbo.contentDescription, it.actionFav.contentDescription) }
        }) {
            rows().map { Triple(it.lineName.text.toString(), it.actionAbo.contentDescription == subscribed, it.actionFav.contentDescription == favourite) } == lines.toList()
        }
        fun switch() = bindings().filterIsInstance<DisruptionListSwitchBinding>().single().favouritesSwitchText.performClick()

        // Anna has push enabled for the U1 group: its bell is on.
        shows(Triple("U1", true, false), Triple("36", false, false), Triple("4", false, false))

        // Tram 4 becomes a favourite (kept on the server and in Room); the switch then shows only favourites.
        rows()[2].actionFav.getImageButton.performClick()
        shows(Triple("U1", true, false), Triple("36", false, false), Triple("4", false, true))
        switch()
        shows(Triple("4", false, true))
        switch()
        shows(Triple("U1", true, false), Triple("36", false, false), Triple("4", false, true))

        // (The list settles first: the favourite's sync from the server may still bring the whole list.)
        app.settle(1000)
        pager.binding.search.setText("u")
        shows(Triple("U1", true, false))

        // U1's bell opens the push settings of its channel, in this tab.
        rows()[0].actionAbo.getImageButton.performClick()
        app.waitFor("the push settings", { navigation.currentDestination?.displayName }) {
            navigation.currentDestination?.id == R.id.channelPushDetailsFragment
        }
    }
}
