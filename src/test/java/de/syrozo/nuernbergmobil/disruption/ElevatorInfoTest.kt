package de.syrozo.nuernbergmobil.disruption

import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.LiftSubscriptionsFragment
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionPagerFragment
import de.syrozo.nuernbergmobil.disruption.view.ui.ElevatorAdapter
import de.syrozo.nuernbergmobil.disruption.view.ui.ElevatorListFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Elevators, in the app's disruption tab: the lifts out of order with the user's lift subscriptions, the search, and the way to the subscriptions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], qualifiers = "h2000dp")
class ElevatorInfoTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun liftsWithSubscriptionsAndSearch() {
        val app = InApp()
        app.signIn()
        val navigation = app.disruption()
        val pager = app.shown<DisruptionPagerFragment>()
        pager.binding.tabLayout.getTabAt(1)!!.select()
        val recycler = app.shown<ElevatorListFragment>().binding.recycler
        // The rows at the adapter's positions (a row the list animates away is left out).
        val holders = { (0 until recycler.adapter!!.itemCount).mapNotNull { recycler.findViewHolderForAdapterPosition(it) } }
        val subscribed = app.activity.getString(R.string.cd_subscribed)
        // (station, bell on) as the rows show them.
        val rows = { holders().filterIsInstance<ElevatorAdapter.ElevatorViewHolder>().map { it.binding.stationName.text.toString() to (it.binding.actionAbo.contentDescription == subscribed) } }
        fun shows(vararg lifts: Pair<String, Boolean>) = app.waitFor("the lifts ${lifts.toList()}", rows) { rows() == lifts.toList() }

        // Anna's enabled group maps the Hauptbahnhof lift (SAP id 100); the Plärrer lift has no subscription.
        shows("Hauptbahnhof" to true, "Plärrer" to false)
        pager.binding.search.setText("PLÄ")
        shows("Plärrer" to false)

        holders().filterIsInstance<ElevatorAdapter.FooterViewHolder>().single().binding.elevatorSubscribe.performClick()
        app.waitFor("the lift subscriptions", { navigation.currentDestination?.displayName }) {
            navigation.currentDestination?.id == R.id.liftSubscriptionsFragment
        }
    }

    /** The Hauptbahnhof lift's bell opens the push settings of its channel in this tab, as a lift of the subscriptions does. */
    @Test
    fun aLiftsBellAndTheLiftSubscriptionsOpenItsPushSettings() {
        val app = InApp()
        app.signIn()
        val navigation = app.disruption()
        app.shown<DisruptionPagerFragment>().binding.tabLayout.getTabAt(1)!!.select()
        val recycler = app.shown<ElevatorListFragment>().binding.recycler
        val hauptbahnhof = {
            (0 until (recycler.adapter?.itemCount ?: 0)).mapNotNull { recycler.findViewHolderForAdapterPosition(it) as? ElevatorAdapter.ElevatorViewHolder }
                .firstOrNull { it.binding.stationName.text.toString() == "Hauptbahnhof" }
        }
        app.waitFor("the Hauptbahnhof lift") { hauptbahnhof() != null }
        val pushSettings = { navigation.currentDestination?.id == R.id.channelPushDetailsFragment }
        hauptbahnhof()!!.binding.actionAbo.performClick()
        app.waitFor("the push settings", { navigation.currentDestination?.displayName }, pushSettings)

        navigation.navigate(R.id.showLiftSubscriptions)
        val lifts = app.shown<LiftSubscriptionsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitFor("the lifts", { lifts.adapter?.itemCount }) { lifts.findViewHolderForAdapterPosition(0) != null }
        lifts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitFor("the push settings", { navigation.currentDestination?.displayName }, pushSettings)
    }
}
