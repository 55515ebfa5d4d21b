/*
 * Receives Firebase Cloud Messaging messages and shows them as notifications, one channel per
 * message type. onCreate registers every channel first, so a later notify always targets a channel
 * that exists. Each message with a notification payload is matched to a ChannelInfo by its
 * "_message_type" data value. That match decides the channel, the notification id, the
 * PendingIntent request code and the tap target. The notification is built with buildNotification
 * and, when a valid image URL is present, posted only after Glide's bitmap load ends. New FCM
 * tokens are handed to PushRepository.
 */
package de.torvero.vag.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.vag.main.MainActivity
import de.syrozo.core.push.domain.repository.PushRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GmsService : Hilt_GmsService() {
    @Inject
    lateinit var pushRepository: PushRepository

    @Inject
    lateinit var vehicleRepository: VehicleRepository

    /**
     * sendNotification looks up message types only in this list, so a ChannelInfo left out here
     * gets no channel and its messages are dropped.
     */
    private val channels = listOf(
        ChannelInfo.VAGRAD_RETURN,
        ChannelInfo.FEED,
        ChannelInfo.BMM,
        ChannelInfo.VAGRAD_INFO,
        ChannelInfo.VAGRAD_BAD_RETURN,
    )

    override fun onCreate() {
        super.onCreate()

        // Create notification channels
        with(getSystemService(NOTIFICATION_SERVICE) as NotificationManager) {
            // Every channel uses IMPORTANCE_HIGH and takes its name from ChannelInfo.name as its
            // user-visible label.
            channels.forEach {
                createNotificationChannel(NotificationChannel(it.channelId(), it.name, NotificationManager.IMPORTANCE_HIGH))
            }
        }
    }

    override fun onNewToken(token: String) {
        // Passes each refreshed FCM token straight to the repository, with no local filtering.
        pushRepository.putToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part, so nothing is shown for them.
        remoteMessage.notification?.let { notification ->
            sendNotification(notification, remoteMessage)
        }
    }

    private fun sendNotification(
        notification: RemoteMessage.Notification,
        remoteMessage: RemoteMessage
    ) {
        // The match against ChannelInfo.type is exact and case-sensitive: "feed" selects FEED,
        // while "FEED" matches nothing and the message is dropped.
        val messageType =
            remoteMessage.data["_message_type"] ?: return // No _message_type field.

        val channelInfo = channels.firstOrNull { it.type == messageType } ?: return // Unknown type.

        // Refresh aggregation
        if (channelInfo is ChannelInfo.VAGRAD_RETURN) {
            // The reload runs in a new scope that is never awaited, so the notification is posted
            // without waiting for the aggregation.
            CoroutineScope(Dispatchers.Default).launch {
                vehicleRepository.reloadAggregation()
            }
        }

        val intent = when (channelInfo) {
            is ChannelInfo.VAGRAD_INFO -> Intent() // Empty intent for VAGRAD_INFO
            else -> remoteMessage.toIntent().apply {
                setClass(this@GmsService, MainActivity::class.java)
                // The message's data extras travel into MainActivity, and CLEAR_TOP with
                // SINGLE_TOP reuses an existing top instance instead of stacking another.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        val resultPendingIntent =
            TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                // The request code is the channel's id, so each type keeps its own PendingIntent;
                // with FLAG_UPDATE_CURRENT a new message of a type replaces that type's extras.
                getPendingIntent(channelInfo.id, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

        // If no PendingIntent is produced, builder stays null and the notify calls below receive a
        // null notification.
        val builder = resultPendingIntent?.let {
            buildNotification(
                channelInfo.channelId(),
                it,
                notification.title,
                notification.body
            )
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Blank or malformed URLs count as no image, so the notification is posted at once without
        // Glide.
        val imageUrl = notification.imageUrl
            ?.takeIf { it.toString().isNotEmpty() && URLUtil.isValidUrl(it.toString()) }

        if (imageUrl == null) {
            // The notification id is the channel's id, so a new message of the same type replaces
            // the one already shown; FEED always uses id 1.
            notificationManager.notify(channelInfo.id, builder?.build())
        } else {
            // The load gives up after 5000 ms, and both the success and failure callbacks post the
            // notification, so it still appears once when the image cannot be fetched.
            Glide.with(applicationContext)
                .asBitmap()
                .load(imageUrl)
                .timeout(5000)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        builder?.setNotificationIcon(resource)
                        notificationManager.notify(channelInfo.id, builder?.build())
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        notificationManager.notify(channelInfo.id, builder?.build())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * The bitmap is the collapsed large icon and the expanded big picture; passing null to
     * bigLargeIcon hides the large icon when expanded, and the Icon? cast picks that overload.
     */
    fun NotificationCompat.Builder.setNotificationIcon(icon: Bitmap) {
        setLargeIcon(icon)
        setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(icon)
                .bigLargeIcon(null as Icon?)
        )
    }

    // Channels
    sealed class ChannelInfo(val type: String, val name: String, val id: Int) {
        data object VAGRAD_RETURN : ChannelInfo("VAGRAD_RETURN", "Benachrichtigungen über das Ende der Radleihe", 0)
        data object VAGRAD_BAD_RETURN : ChannelInfo("VAGRAD_BAD_RETURN", "Bad Return ", 4)
        data object VAGRAD_INFO : ChannelInfo("VAGRAD_INFO", "Push nach bestimmter Ausleihzeiten", 3)
        data object FEED : ChannelInfo("feed", "Nachrichten", 1)
        data object BMM : ChannelInfo("bmm", "BMM Nachrichten", 2)

        /**
         * Derives the channel id from the type, e.g. VAGRAD_RETURN becomes "VAGRAD_RETURN_CHANNEL"
         * and FEED becomes "feed_CHANNEL".
         */
        fun channelId() = "${type}_CHANNEL"
    }
}
