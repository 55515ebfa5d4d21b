/*
 * Drives MainActivity through MainScreen with the intents the app builds elsewhere. These are the
 * content intents of GmsService's notifications, the ticket widget's intents, and plain intents
 * carrying newsfeed extras. After each intent the tests wait for the selected bottom tab or the
 * navigation destination it should reach. The class rule keeps the StartApp stub server running
 * for the whole class, and its recorded requests show that a new push token is sent.
 */
package de.torvero.vag.main

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.google.firebase.messaging.RemoteMessage
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedFragment
import de.syrozo.nuernbergmobil.widget.WidgetTicket
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.delegate.TicketWidgetDelegateImpl
import de.torvero.vag.push.GmsService
import de.torvero.vag.push.GmsService.ChannelInfo
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the app's notifications, its widget and other intents open in MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class MainIntentsTest {

    /**
     * One server serves every test of the class, so state it keeps carries over between tests.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun aTappedNewsfeedPushOpensItsMessengerGroupABmmPushTheAccountTabAndANewTokenIsSent() {
        // Built through Robolectric, the service has a context and system services like a running
        // one.
        val service = Robolectric.buildService(GmsService::class.java).create().get()
        // Builds a message bundle with the channel's name as title and its type as message type,
        // plus any extra data. It passes the bundle to the service and returns the newest intent
        // saved in the content PendingIntent of the notification posted under the channel's id.
        fun tap(channel: ChannelInfo, vararg data: Pair<String, String>): Intent {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", channel.name)
                putString("_message_type", channel.type)
                data.forEach { (key, value) -> putString(key, value) }
            }))
            val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(channel.id)
            // last() picks this message's intent when the PendingIntent has saved several.
            return shadowOf(notification.contentIntent).savedIntents.last()
        }

        val feed = tap(ChannelInfo.FEED, "grouptype" to "linemalfunction")
        // a message of another type comes while the feed's notification still shows
        val bmm = tap(ChannelInfo.BMM)
        // The feed's intent starts the activity.
        val screen = MainScreen(feed)
        screen.waitFor("the messenger tab") { screen.tabs.selectedItemId == R.id.tabMessenger }
        val messenger = Navigation.findNavController(screen.activity, R.id.messengerContainer)
        // The group type from the push data reaches the messenger's destination as its groupType
        // argument.
        screen.waitFor("the group") { messenger.currentBackStackEntry?.arguments?.getString("groupType") == "linemalfunction" }

        // while the app runs
        screen.controller.newIntent(bmm)
        screen.waitFor("the account tab") { screen.tabs.selectedItemId == R.id.tabAccount }

        // a new push token goes to the app's server
        service.onNewToken("token-2")
        val received = StartApp.server.received
        // The server thread adds to this list, so it is read under its lock.
        screen.waitFor("the token") { synchronized(received) { received.any { it.path.endsWith("/push/token") && "token-2" in it.body } } }
    }

    @Test
    fun theWidgetsTicketANewsfeedTargetAndAChosenStationReachTheirScreens() {
        val widget = TicketWidgetDelegateImpl().showTicketIntent(
            RuntimeEnvironment.getApplication(), WidgetTicket.Ticket(0, "Einzelfahrt", "Nürnberg", "eos", "t-1"),
        )
        // The widget's PendingIntent carries the intent that starts the activity.
        val screen = MainScreen(shadowOf(widget).savedIntent)
        screen.waitFor("the ticket tab") { screen.tabs.selectedItemId == R.id.tabTicket }

        // a line malfunction's message is where the newsfeed opens
        val message = UUID.randomUUID()
        // A content id with a group type makes the newsfeed scroll to that message.
        screen.controller.newIntent(Intent().putExtra("contentid", message.toString()).putExtra("grouptype", "linemalfunction"))
        screen.settle()
        assertEquals(message, NewsfeedFragment.scrollTo)
        // a message that names no group type leaves it there
        screen.controller.newIntent(Intent().putExtra("contentid", UUID.randomUUID().toString()))
        // Without a group type the earlier target is kept, so scrollTo still holds the first UUID.
        screen.settle()
        assertEquals(message, NewsfeedFragment.scrollTo)

        // a station chosen anywhere shows its departures on the map tab
        screen.shown<MainFragment>().stationDelegate.get().showDepartureList()
        val journeys = Navigation.findNavController(screen.activity, R.id.multiModalContainer)
        screen.waitFor("the departures") {
            screen.tabs.selectedItemId == R.id.tabMultiModal && journeys.currentDestination?.parent?.id == R.id.departure_graph
        }

        // the widget's "all tickets" opens the ticket tab again
        val allTickets = TicketWidgetDelegateImpl().showTicketIntent(screen.activity, WidgetTicket.AllTickets(0, "Alle Tickets", ""))
        // Sent while the multimodal tab shows, so reaching the ticket tab proves the intent moved
        // it.
        screen.controller.newIntent(shadowOf(allTickets).savedIntent)
        screen.waitFor("the ticket tab for all tickets") { screen.tabs.selectedItemId == R.id.tabTicket }
    }
}
