/*
 * Schedules two local notifications per reservation id, each under its own request code derived
 * from that id. cancelNotification rebuilds both codes with the same helpers so it can cancel both
 * scheduled entries.
 */
package de.torvero.vag.delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import de.torvero.common.util.addNewDigit
import de.torvero.vag.localpush.cancelScheduledNotification
import de.torvero.vag.localpush.createLocalNotification
import de.syrozo.nuernbergmobil.core.localpush.delegate.LocalPushDelegate
import java.time.LocalDateTime
import javax.inject.Inject

class LocalPushDelegateImpl @Inject constructor() : LocalPushDelegate {
  override fun showReservationNotification(
    fragment: Fragment,
    time: LocalDateTime,
    id: Int,
    endReservationInFiveMinText: String,
    endReservationText: String
  ) {
    createLocalNotification(
      fragment,
      time,
      // distinct request codes so the two notifications don't replace each other
      fiveMinutesBeforeReservationEndRequestCode(id) to endReservationInFiveMinText,
      endReservationRequestCode(id) to endReservationText,
    )
  }

  override fun cancelNotification(activity: Activity, id: Int) {
    cancelScheduledNotification(activity, fiveMinutesBeforeReservationEndRequestCode(id))
    cancelScheduledNotification(activity, endReservationRequestCode(id))
  }

  /**
   * The two codes differ only in the argument given to addNewDigit (0 versus 1), and scheduling
   * and cancelling must use the same helpers or cancellation will miss the scheduled
   * notifications.
   */
  private fun fiveMinutesBeforeReservationEndRequestCode(id: Int) = id.addNewDigit(0)
  private fun endReservationRequestCode(id: Int) = id.addNewDigit(1)

}
