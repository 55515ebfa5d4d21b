/*
 * Schedules two exact, device-waking alarms for a reservation, one five minutes before the given
 * time and one at it, each carrying its text to NotificationReceiver under the "body" extra.
 * createLocalNotification either schedules at once through sendNotification or hands over to
 * requestNotificationPermission, which asks for the notification permission on Android 13+ and may
 * open the exact-alarm settings screen. Each alarm is identified by the Int of its pair, which
 * cancelScheduledNotification needs to remove it again.
 */
package de.torvero.vag.localpush

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.fragment.app.Fragment

import de.torvero.common.ui.util.askRunTimePermission
import de.torvero.map.core.ui.util.isNotificationPermissionsGranted
import de.torvero.map.core.ui.util.isScheduleAlarmPermissionsGranted
import de.torvero.map.core.ui.util.requiredLocalNotificationPermissionsAvailable

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Schedules both reservation alarms right away if the permissions are present. Otherwise it only
 * asks for them, and alarms are scheduled from the permission callback once both are present.
 */
fun createLocalNotification(
    fragment: Fragment,
    time: LocalDateTime,
    endReservationInFiveMin: Pair<Int, String>,
    endReservation: Pair<Int, String>
) {
    if (fragment.requireContext().requiredLocalNotificationPermissionsAvailable()) {
        sendNotification(fragment.requireContext(), time, endReservationInFiveMin, endReservation)
    } else {
        requestNotificationPermission(fragment, time, endReservationInFiveMin, endReservation)
    }
}

fun sendNotification(
    context: Context,
    time: LocalDateTime,
    endReservationInFiveMin: Pair<Int, String>,
    endReservation: Pair<Int, String>
) {

    // The warning alarm is placed five minutes earlier, so a reservation ending at 18:30 gives
    // alarms at 18:25 and 18:30.
    scheduleOneTimeNotification(
        context = context,
        time = time.minusMinutes(5),
        requestCode = endReservationInFiveMin.first,
        text = endReservationInFiveMin.second
    )

    scheduleOneTimeNotification(
        context = context,
        time = time,
        requestCode = endReservation.first,
        text = endReservation.second
    )
}

private fun scheduleOneTimeNotification(context: Context, time: LocalDateTime, requestCode: Int, text: String) {
    // The LocalDateTime is read in the device's current time zone, so the same reservation time
    // fires at a different instant if that zone changes before scheduling.
    val triggerTime = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val notificationIntent = Intent(context, NotificationReceiver::class.java)
    notificationIntent.putExtra("body", text)
    // With FLAG_UPDATE_CURRENT, reusing a request code replaces the stored "body" of the existing
    // PendingIntent, and the alarm manager replaces an alarm whose PendingIntent is equal.
    val pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock instant even in Doze,
    // which on Android 12+ needs the exact-alarm permission checked elsewhere.
    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
}

fun requestNotificationPermission(fragment: Fragment, time: LocalDateTime, endReservationInFiveMin: Pair<Int, String>, endReservation: Pair<Int, String>) {
    val context = fragment.requireContext()
    // Below Android 13 this function does nothing, so no alarm is scheduled on that path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (!context.isNotificationPermissionsGranted()) {
            fragment.askRunTimePermission(android.Manifest.permission.POST_NOTIFICATIONS, isPermissionAccepted = { isGranted ->
                if (isGranted && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    sendNotification(context, time, endReservationInFiveMin, endReservation)
                } else if (isGranted) {
                    if (!context.isScheduleAlarmPermissionsGranted()) {
                        fragment.startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
                    } else {
                        sendNotification(context, time, endReservationInFiveMin, endReservation)
                    }
                }
            })
        } else {
            // Here the notification permission is already granted; the settings screen is opened,
            // but this call schedules nothing itself.
            if (!context.isScheduleAlarmPermissionsGranted()) {
                fragment.startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
            }
        }
    }
}

/**
 * Extras are not part of Intent matching, so a bare intent to the same receiver with the same
 * request code finds the PendingIntent created when scheduling.
 */
fun cancelScheduledNotification(context: Context, requestCode: Int) {
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        requestCode,
        Intent(context, NotificationReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(pendingIntent)
}
