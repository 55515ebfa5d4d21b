/*
 * Covers the messenger's subscription screens against the stub server: the line, lift and channel
 * lists, the channel lookup of the lift and line push dialogs, the deep link those dialogs open,
 * and the layout of the lines page. The first two tests take view models from Koin, observe their
 * LiveData and poll with awaitCrm. The deep-link check builds a bare NavController on a plain
 * FragmentActivity with the messenger graph. The last test drives the real graph hosted in
 * MessengerHostActivity.
 */
package de.syrozo.nuernberg.mobil.crm

import de.syrozo.nuernberg.mobil.crm.dialog.LiftMalfunctionPushSettingsDialogViewModel
import de.syrozo.nuernberg.mobil.crm.dialog.LineMalfunctionPushSettingsDialogViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.ChannelSubscriptionsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.LiftSubscriptionsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.LineSubscriptionsViewModel
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.LineMalfunctionMappingGroup
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.LineSubscriptionsFragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    /** The lines list leaves out replacement services; the lifts list shows the lift; a broadcast channel is subscribed. */
    @Test
    fun linesLiftsAndChannelsAreListedAndSubscribed() {
        CrmTestEnv.start()
        val lines = crmGet<LineSubscriptionsViewModel>()
        var lineList: List<LineMalfunctionMappingGroup>? = null
        // lineList stays null until the stream delivers a value, so awaitCrm waits for the first
        // loaded list.
        lines.groupStream().observeForever { lineList = it }
        lines.refresh()
        awaitCrm { lineList != null }
        assertEquals(listOf("U1", "36"), lineList!!.map { it.mapping?.name })

        val lifts = crmGet<LiftSubscriptionsViewModel>()
        var liftList: List<GroupResponse>? = null
        lifts.groupStream().observeForever { liftList = it }
        lifts.refresh()
        awaitCrm { liftList != null }
        assertEquals(listOf("Aufzug Hauptbahnhof", "Aufzug Plärrer"), liftList!!.map { it.name })

        val channels = crmGet<ChannelSubscriptionsViewModel>()
        var groups: List<GroupResponse>? = null
        channels.groupStream().observeForever { groups = it }
        channels.init()
        awaitCrm { groups != null }
        // single fails the test unless exactly one group has that name.
        val building = groups!!.single { it.name == "Baustellen" }
        var done = false
        channels.changeMembership(building, true).observeForever { done = true }
        // The wait needs both the LiveData result and the updated isMember. This checks that
        // changeMembership also refreshes groupStream, not just its own returned LiveData.
        awaitCrm { done && groups!!.single { it.name == "Baustellen" }.isMember == true }
    }

    /** The dialogs that the app opens for a lift (SAP id, as the lifts list has it) and a line (number) find their channel; unknown ones find none. */
    @Test
    fun dialogsFindTheChannelOfALiftAndALine() {
        CrmTestEnv.start()
        val lift = crmGet<LiftMalfunctionPushSettingsDialogViewModel>()
        val line = crmGet<LineMalfunctionPushSettingsDialogViewModel>()
        val found = mutableListOf<GroupResponse?>()
        // Each lookup appends whatever its LiveData delivers, null included. Because each one is
        // awaited before the next starts, found's indexes follow the order of the calls.
        lift.getChannel("100").observeForever { found += it }
        awaitCrm { found.size == 1 }
        line.getChannel("1").observeForever { found += it }
        awaitCrm { found.size == 2 }
        line.getChannel("99").observeForever { found += it }
        awaitCrm { found.size == 3 }
        assertEquals("Aufzug Hauptbahnhof", found[0]!!.name)
        assertEquals("U1", found[1]!!.name)
        // A line number with no channel gives null rather than an error.
        assertNull(found[2])

        // The dialogs open the push settings through their deep link; the messenger graph resolves it with the group's values.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A NavController without a host needs its navigators added by hand before the graph is
        // set: the fragment navigator for screens and the dialog navigator for dialog
        // destinations.
        val controller = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            graph = navInflater.inflate(R.xml.messenger_nav_graph)
        }
        // matchDeepLink returns null when no destination accepts the URI, so the !! fails on a
        // missing link. matchingArgs holds the values parsed from the URI.
        val match = controller.graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(MessengerDeepLinks.channelPushSettings(found[1]!!)).build())!!
        assertEquals(R.id.channelPushDetailsFragment, match.destination.id)
        assertEquals("U1", match.matchingArgs!!.getString("name"))
        assertEquals(found[1]!!.imageId.toString(), match.matchingArgs!!.getString("image"))
        assertEquals("linemalfunction", match.matchingArgs!!.getString("type"))
    }

    /** On screen: the lines page lists its lines below its toolbar and search, not under the back arrow. */
    @Test
    fun theLinesPageListsItsLinesBelowTheSearch() {
        CrmTestEnv.start()
        val activity = MessengerHostActivity.launch()
        // page advances the main looper by 100 ms before it reads the current fragment's view, so
        // pending layout and posted work run between polls.
        fun page(): View? { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return activity.current?.view }
        awaitCrm { activity.current is ChannelsFragment }
        activity.navHost.navController.navigate(R.id.lineSubscriptionsFragment)
        // The wait also needs the list to have laid out at least one row, so the positions below
        // are read after real content is in place.
        awaitCrm { activity.current is LineSubscriptionsFragment && (page()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        val page = page()!!
        // top and bottom are relative to each view's parent, so this comparison means something
        // only while both views share one parent.
        assertTrue(page.findViewById<View>(R.id.swipeRefreshLayout).top >= page.findViewById<View>(R.id.searchView).bottom)
    }
}
