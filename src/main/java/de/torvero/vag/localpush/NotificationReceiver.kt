/*
 * Turns a fired alarm broadcast into a high-importance notification whose body is the "body" extra
 * and whose tap opens MainActivity. The key in BODY must match the extra name written by the
 * scheduling code.
 */
package de.torvero.vag.localpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import de.torvero.vag.main.MainActivity
import de.torvero.vag.push.buildNotification

class NotificationReceiver : BroadcastReceiver() {

    companion object {
        const val BODY = "body"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val text = intent?.getStringExtra(BODY)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = "VAGRAD_INTERMODAL_RESERVATION"
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channel,
                "intermodal reservation",
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        // The received intent is retargeted to MainActivity, so its "body" extra goes along;
        // request code 0 with FLAG_UPDATE_CURRENT means the newest notification's extras overwrite
        // older ones.
        val pendingIntent = intent?.apply {
            setClass(context, MainActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }.let { nwIntent ->
            PendingIntent.getActivity(context, 0, nwIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val notification = context.buildNotification(
            channelId = channel,
            pendingIntent = pendingIntent,
            body = text
        )
        // The fixed ID 1 makes the end-of-reservation notification replace the five-minute warning
        // if it is still shown.
        notificationManager.notify(1, notification.build())
    }
}
