/*
 * Tests the reservation reminders of LocalPushDelegateImpl under Robolectric. With notifications
 * allowed, two exact alarms are scheduled: five minutes before the end and at the end. The end
 * alarm's intent, handed to NotificationReceiver, posts a notification that opens MainActivity.
 * Without the permission nothing is scheduled until the permission result grants it. fragment()
 * supplies a fragment attached to a running activity, which the delegate is handed.
 */
package de.torvero.vag.localpush

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.torvero.vag.delegate.LocalPushDelegateImpl
import de.torvero.vag.main.MainActivity
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class ReservationReminderTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The shadow exposes the alarms scheduled so far, which the tests read instead of waiting for
     * them.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    private fun fragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so it already has its activity when the
        // delegate uses it.
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
    }

    @Test
    fun aReservationGetsAWarningFiveMinutesBeforeItsEndAndANoticeAtItsEndThatOpenTheApp() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Dropping the nanoseconds keeps the expected millis free of a sub-second part; an end at
        // 12:00:00 gives triggers at 11:55:00 and 12:00:00.
        val end = LocalDateTime.now().plusHours(1).withNano(0)
        val delegate = LocalPushDelegateImpl()

        delegate.showReservationNotification(fragment(), end, 7, "Noch 5 Minuten", "Reservierung beendet")

        // Sorted by trigger time, the warning comes first and the end alarm last.
        val scheduled = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        val millis = { time: LocalDateTime -> time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        assertEquals(listOf(millis(end.minusMinutes(5)), millis(end)), scheduled.map { it.triggerAtTime })

        // the end alarm goes off
        val fired = shadowOf(scheduled.last().operation).savedIntent
        NotificationReceiver().onReceive(context, fired)
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Reservierung beendet", shadowOf(notification).contentText)
        // The notification's content intent must target MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun aReservationMadeBeforeNotificationsAreAllowedGetsBothAlarmsOnceTheUserAllowsThem() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val fragment = fragment()

        LocalPushDelegateImpl().showReservationNotification(fragment, LocalDateTime.now().plusHours(1), 7, "Noch 5 Minuten", "Reservierung beendet")
        // Idling the main looper runs any posted work, so an empty list really means nothing was
        // scheduled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // the user allows notifications when the app asks
        val activity = fragment.requireActivity()
        // The shadow records the request the delegate made, whose code the result must carry back.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granted on the shadow before the result arrives, so any permission check made on the
        // result sees it.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // Both alarms follow the grant, without a second call to the delegate.
        assertEquals(2, alarms.scheduledAlarms.size)
    }
}
