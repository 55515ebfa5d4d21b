/*
 * Shows a dialog for choosing a date and time, and whether that time is a departure or an arrival.
 * The picker view starts at the given calendar, and the tab starts at the value of
 * isDepartureTime. Only Done reports back: it passes the picked Date and the currently selected
 * tab through onChange. Cancel closes the dialog without a call.
 */
package de.torvero.route.ui.list.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import de.torvero.common.ui.dialog.date_time.DateTimePickerView
import de.torvero.route.R
import java.util.Calendar
import java.util.Date

fun showDateTimePicker(
    context: Context,
    calendar: Calendar,
    isDepartureTime: Boolean,
    onChange: (Date, Boolean) -> Unit
) {
    val view = LayoutInflater.from(context).inflate(R.layout.route_date_time_picker, null)
    val departureArrivalTabLayout = view.findViewById<TabLayout>(R.id.select_departure_arrival)

    if (!isDepartureTime) {
        // select arrival tabItem
        departureArrivalTabLayout.getTabAt(1)?.select()
    }

    val dateTimePicker = view.findViewById<DateTimePickerView>(R.id.date_time_picker)
    dateTimePicker.setCalendar(calendar)

    AlertDialog.Builder(context, R.style.DateTimePickerDialog).let {
        it.setView(view)
        it.setPositiveButton(R.string.done) { _, _ ->
            val isDepartureTime = departureArrivalTabLayout.selectedTabPosition == 0
            onChange(dateTimePicker.selectedDate(), isDepartureTime)
        }
        it.setNegativeButton(R.string.cancel, null)
        it.show()
    }
}
