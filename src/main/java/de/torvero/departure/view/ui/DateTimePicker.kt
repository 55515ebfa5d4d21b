/*
 * Shows a dialog with a date and time picker that starts at the given calendar, and passes the
 * chosen Date to onChange only when the done button is pressed. Cancel closes the dialog without
 * calling onChange.
 */
package de.torvero.departure.view.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import de.torvero.common.ui.dialog.date_time.DateTimePickerView
import de.torvero.departure.R
import java.util.Calendar
import java.util.Date

fun showDateTimePicker(
    context: Context,
    calendar: Calendar,
    onChange: (Date) -> Unit
) {
    val viewGroup =
        LayoutInflater.from(context).inflate(R.layout.departure_date_time_picker, null)
    // The !! throws if the inflated layout has no view with this id.
    val picker = viewGroup.findViewById<DateTimePickerView>(R.id.date_time_picker)!!
    picker.setCalendar(calendar)
    AlertDialog.Builder(context, R.style.DateTimePickerDialog)
        .setView(viewGroup)
        // Add action buttons
        .setPositiveButton(R.string.done) { _, _ ->
            onChange(picker.selectedDate())
        }
        .setNegativeButton(R.string.cancel, null).show()
}
