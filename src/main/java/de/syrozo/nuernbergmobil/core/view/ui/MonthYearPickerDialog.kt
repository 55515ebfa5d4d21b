package de.syrozo.nuernbergmobil.core.view.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import de.torvero.common.data.util.getGermanTicketValidityDate
import de.torvero.common.data.util.locale
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DialogMonthYearPickerBinding
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date

/**
 * Dialog to display a picker showing a given list of months and years.
 * Extension of DialogFragment.
 *
 * @param availableMonths List of all months to be shown.
 * @param action Function to be executed if a month is selected.
 * @constructor Creates a dialog instance.
 *
 * @property binding View binding of the dialog.
 * @property selectedDate Currently displayed date.
 * @property formatter Date formatter for the picker's month entries.
 */
class MonthYearPickerDialog(
    private val availableMonths: Array<String> = emptyArray(),
    val action: (LocalDateTime) -> Unit = {},
) : DialogFragment() {
    /**
     * Defaults to now, so without setDates the picker opens on the current month if that month is
     * listed.
     */
    private var selectedDate = Calendar.getInstance().apply { time = Date() }

    private lateinit var binding: DialogMonthYearPickerBinding

    private val formatter = SimpleDateFormat("MMMM yyyy", locale())

    /**
     * Sets the dates to be displayed when the dialog is opened.
     * */
    fun setDates(selectedDate: Date?) {
        // A null date keeps the previous selection instead of resetting it.
        selectedDate?.let { this.selectedDate = Calendar.getInstance().apply { this.time = it } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore), it has no months and no action:
        // it closes before its dialog is created.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMonthYearPickerBinding.inflate(requireActivity().layoutInflater)
        with(binding.picker) {
            // Set min and max boundaries of the picker.
            minValue = 0
            maxValue = availableMonths.size - 1
            // Set the initial starting point of the picker to match the selectedDate.
            value = availableMonths.indexOf(formatter.format(selectedDate.timeInMillis))
            displayedValues = availableMonths
            // Scrolling stops at the first and last month instead of jumping from the last entry
            // back to the first.
            wrapSelectorWheel = false
        }
        return AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialog)
            .setView(binding.root)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                action(availableMonths[binding.picker.value].getGermanTicketValidityDate())
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                dialog?.cancel()
            }
            .create()
    }
}
