/*
 * Builds a RemoteMessage from a Bundle with notification keys and data keys, and hands it to
 * GmsService.onMessageReceived. A message of an unknown type must post nothing. A "feed" message
 * must post one notification that shows the message's title and body. Tapping it must open
 * MainActivity with the message's data as extras.
 */
package de.torvero.vag.push

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import de.torvero.vag.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /** A message as Firebase hands it over: a notification part and the data. */
    private fun message(type: String, title: String, body: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
        // These two keys are plain data; the test expects both back as extras on the intent the
        // notification opens.
        putString("_message_type", type)
        putString("contentid", "c-1")
    })

    @Test
    fun eachKnownMessageTypeBecomesANotificationWhoseTapOpensTheAppWithTheMessage() {
        val service = Robolectric.buildService(GmsService::class.java).get()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(message("unknown", "Hallo", "nichts"))
        // The "unknown" type leaves the notification manager empty.
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(message("feed", "Neu im Newsfeed", "Störung auf Linie U1"))
        // single() fails if the feed message posted no notification or more than one.
        val notification = notifications.allNotifications.single()
        assertEquals("Neu im Newsfeed", shadowOf(notification).contentTitle)
        assertEquals("Störung auf Linie U1", shadowOf(notification).contentText)
        // The content intent's shadow keeps the intents it wraps; the last one is checked as the
        // tap's target.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("feed", tap.getStringExtra("_message_type"))
        assertEquals("c-1", tap.getStringExtra("contentid"))
    }
}
