/*
 * Offers a bottom sheet with two actions for a route: adding it as a calendar event or sending its
 * sharing text to another app. Each button runs its action and then dismisses the sheet. The
 * calendar action fills an ACTION_INSERT intent from the route's calendar-sharing data, first
 * station, and departure and arrival times. If no app can handle that intent, it shows a toast
 * instead. The share action sends plain text through ACTION_SEND and does nothing when the route
 * has no sharing text.
 */
package de.torvero.route.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.torvero.common.data.entity.Route
import de.torvero.common.data.util.toDate
import de.torvero.route.R
import de.torvero.route.databinding.CalenderSharePickerDialogBinding

fun showShareDialog(context: Context, route: Route) {
    val dialog = BottomSheetDialog(context, R.style.SheetDialog)
    // The listeners capture the dialog so that each action can close the sheet after launching its
    // intent.
    CalenderSharePickerDialogBinding.inflate(dialog.layoutInflater).apply {
        saveInCalender.setOnClickListener {
            saveToCalendar(context, route)
            dialog.dismiss()
        }
        share.setOnClickListener {
            shareRouteDetails(context, route)
            dialog.dismiss()
        }
        dialog.setContentView(root)
        dialog.show()
    }
}

private fun shareRouteDetails(context: Context, route: Route) {
    val sharingText = route.sharingText
    // A null sharingText means there is nothing to share, so no intent is started.
    if (sharingText != null) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, sharingText)
            type = "text/plain"
        }
        context.startActivity(sendIntent)
    }
}

private fun saveToCalendar(context: Context, route: Route) {
    val calanderEvent = Intent(Intent.ACTION_INSERT)
    calanderEvent.data = CalendarContract.Events.CONTENT_URI
    // Missing calendar data falls back to an empty title and description rather than leaving those
    // extras out.
    calanderEvent.putExtra(CalendarContract.Events.TITLE, route.calendarSharing?.title ?: "")
    calanderEvent.putExtra(
        CalendarContract.Events.DESCRIPTION,
        route.calendarSharing?.description ?: ""
    )
    // The location extra is null when the route has no first station.
    calanderEvent.putExtra(CalendarContract.Events.EVENT_LOCATION, route.firstStation?.name)
    calanderEvent.putExtra(CalendarContract.Events.ALL_DAY, false)
    calanderEvent.putExtra(CalendarContract.Events.HAS_ALARM, true)

    // Departure and arrival become the event's start and end times, passed as epoch milliseconds
    // as the calendar extras expect.
    val startTime = route.departureDate.toDate()
    val endTime = route.arrivalDate.toDate()
    calanderEvent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.time)
    calanderEvent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.time)

    // Only this launch is guarded: when no app handles the insert intent, the user sees a toast
    // instead of the exception propagating.
    try {
        context.startActivity(calanderEvent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            "Install Calender App",
            Toast.LENGTH_SHORT
        ).show()
    }
}
