/*
 * Builds the shared notification template: small icon, accent colour, default sound, expandable
 * text, the caller's tap intent, and auto-dismiss on tap.
 */
package de.torvero.vag.push

import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import de.torvero.vag.R

fun Context.buildNotification(
    channelId: String,
    pendingIntent: PendingIntent,
    title: String? = null,
    body: String?,
) = NotificationCompat.Builder(this, channelId)
    .setSmallIcon(R.drawable.ic_notification)
    .setColor(ContextCompat.getColor(this, R.color.colorAccent))
    .setContentText(body)
    .setAutoCancel(true)
    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    .setStyle(NotificationCompat.BigTextStyle())
    .setContentIntent(pendingIntent)
    .apply {
        // A null or empty title leaves the title unset, so only the body text shows.
        if (!title.isNullOrEmpty()) {
            setContentTitle(title)
        }
    }
