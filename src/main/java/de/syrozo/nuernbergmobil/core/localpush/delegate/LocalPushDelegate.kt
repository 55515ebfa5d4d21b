/*
 * Lets screens schedule a local reservation notification for a given time and id, with two texts,
 * and cancel it by id.
 */
package de.syrozo.nuernbergmobil.core.localpush.delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import java.time.LocalDateTime

interface LocalPushDelegate {
    fun showReservationNotification(
        fragment: Fragment,
        time: LocalDateTime,
        id: Int,
        endReservationInFiveMinText: String,
        endReservationText: String
    )
    fun cancelNotification(activity: Activity, id: Int)
}
