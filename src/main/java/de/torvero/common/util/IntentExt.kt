/*
 * Opens the dialer with the given string parsed as a URI, doing nothing when no activity can
 * handle ACTION_DIAL.
 */
package de.torvero.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.startPhoneIntent(value: String) {
    try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(value)))
    } catch (e: ActivityNotFoundException) {
        // No dialer on this device.
    }
}
