/*
 * Helpers for reading whether notifications are enabled and for building an intent that opens this
 * app's notification settings page. The caller has to start the intent itself.
 */
package de.syrozo.nuernbergmobil.core.push

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

fun Context.areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

fun Context.pushSettingIntent(): Intent {
    try {
        return Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
    } catch (throwable: Throwable) {
        // The fallback puts the package and the uid under literal extra keys instead of the
        // Settings constants.
        return Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
        }
    }
}
