/*
 * Context extensions that check the runtime permissions needed for location and for local
 * notifications. Location counts as granted when either coarse or fine access is held.
 * Notification readiness depends on API level: on 34 and up it needs both notification permission
 * and exact-alarm scheduling, on 33 only notification permission, and below 33 it is always true.
 * Permission checks go through a private helper that compares checkSelfPermission against
 * PERMISSION_GRANTED.
 */
package de.torvero.map.core.ui.util

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

fun Context.areLocationPermissionsGranted(): Boolean {
    return isPermissionsGranted(ACCESS_COARSE_LOCATION) || isPermissionsGranted(ACCESS_FINE_LOCATION)
}

fun Context.isNotificationPermissionsGranted(): Boolean {
    return isPermissionsGranted(POST_NOTIFICATIONS)
}

fun Context.isScheduleAlarmPermissionsGranted(): Boolean {
    val alarmManager =
        this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Exact-alarm ability comes from AlarmManager rather than from a manifest permission check.
    return alarmManager.canScheduleExactAlarms()
}

fun Context.requiredLocalNotificationPermissionsAvailable(): Boolean {
    return when {
        // The highest API branch is tested first, so 34 and up never falls through to the
        // notification-only check.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            isNotificationPermissionsGranted() && isScheduleAlarmPermissionsGranted()
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            isNotificationPermissionsGranted()
        }

        else -> true
    }
}

private fun Context.isPermissionsGranted(manifest: String): Boolean =
    ContextCompat.checkSelfPermission(this, manifest) == PackageManager.PERMISSION_GRANTED
