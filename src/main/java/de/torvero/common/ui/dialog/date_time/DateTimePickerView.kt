/*
 * A time picker and a date picker share one Calendar field, which selectedDate() returns as the
 * chosen moment. Hour and minute reach that field only through the time-change listener, while
 * year, month and day are copied from the date picker only when selectedDate() runs or when the
 * user leaves the date picker. Tapping the date text swaps between the time view and the date
 * view. The now, +15 and +30 buttons compute a new moment and push it into both pickers, which
 * then feed the field by the same paths.
 */
package de.torvero.common.ui.dialog.date_time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.torvero.common.R
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.databinding.DateTimePickerBinding
import java.util.Calendar
import java.util.Date

internal class DateTimePickerView : ConstraintLayout {

    private val binding: DateTimePickerBinding
    /**
     * Holds the selected moment; getInstance() seeds it with the current time, including seconds,
     * until the time listener first zeroes them.
     */
    private val calendar: Calendar

    constructor(context: Context) : super(context) {
        binding = DateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
        calendar = Calendar.getInstance()
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
        calendar = Calendar.getInstance()
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
        calendar = Calendar.getInstance()
        init()
    }

    /**
     * Pushes the given moment into both pickers, then pulls the date back into the field before
     * rendering it.
     */
    fun setCalendar(calendar: Calendar) {
        setTimePicker(calendar)
        setDatePicket(calendar)
        // Called for its side effect: without it the date text would still show the field's old
        // date.
        selectedDate()
        renderDateText()
    }

    /**
     * Combines the date picker's day with whatever hour and minute the field holds. Month is
     * zero-based in both DatePicker and Calendar, so it is copied unchanged.
     */
    fun selectedDate(): Date = with(binding) {
        calendar.set(Calendar.YEAR, datePicker.year)
        calendar.set(Calendar.MONTH, datePicker.month)
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
        return@with calendar.time
    }

    private fun init() = with(binding) {
        timePicker.setIs24HourView(true)
        // Seconds are zeroed on each change, so the result has minute precision, e.g. 14:07:42
        // becomes 14:08:00 when the minute moves to 08.
        timePicker.setOnTimeChangedListener { view, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
        }
        dateText.setOnClickListener {
            // While the date picker is open, the text shows the "back" string; leaving copies the
            // picked date into the field and shows it again.
            if (timePicker.isVisible) {
                timePicker.visibility = View.GONE
                timesLayout.visibility = View.GONE
                datePicker.visibility = View.VISIBLE
                dateText.text = context.getString(R.string.back)
            } else {
                timePicker.visibility = View.VISIBLE
                timesLayout.visibility = View.VISIBLE
                datePicker.visibility = View.GONE
                calendar.set(Calendar.YEAR, datePicker.year)
                calendar.set(Calendar.MONTH, datePicker.month)
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
                renderDateText()
            }
        }

        // Only the pickers are updated here; the field's date and the date text follow on the next
        // selectedDate() call or toggle.
        now.setOnClickListener {
            val calendar = Calendar.getInstance()
            setTimePicker(calendar)
            setDatePicket(calendar)
        }

        plus15Min.setOnClickListener {
            // Both pickers are set, so 23:50 + 15 min shows 00:05 on the next date.
            val calendar = Calendar.getInstance()
            // Starts from the current selection, not from the clock.
            calendar.time = selectedDate()
            calendar.add(Calendar.MINUTE, 15)
            setTimePicker(calendar)
            setDatePicket(calendar)
        }

        // Same as +15 with a 30 minute step, e.g. 10:45 becomes 11:15.
        plus30Min.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.time = selectedDate()
            calendar.add(Calendar.MINUTE, 30)
            setTimePicker(calendar)
            setDatePicket(calendar)
        }
    }

    private fun setTimePicker(calendar: Calendar) = with(binding) {
        timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = calendar.get(Calendar.MINUTE)
    }

    /**
     * Month passes through zero-based, as Calendar stores it.
     */
    private fun setDatePicket(calendar: Calendar) = with(binding) {
        datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Shows only day, month and year of the field; the time stays visible in the time picker.
     */
    private fun renderDateText() = with(binding) {
        dateText.text = calendar.time.toLocalDateTime().getDayMonthYearFormatted()
    }
}
