/*
 * Opens a date picker dialog for a product's date parameter and limits which days can be picked
 * according to the parameter's validity. showDatePicker works out the min and max calendars, then
 * picks one of three helpers by validity. Each helper opens the dialog on the selected date or
 * today, marks days in the range as selectable, and reports the picked date through changeDate.
 * The helpers move minDate forward while looping, so the Calendar passed in is changed by the
 * call.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.util

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.Validity
import de.syrozo.core.ticketing.utils.beforeOrEqual
import de.syrozo.core.ticketing.utils.getMinMaxDate
import de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragment
import java.util.Calendar
import java.util.Date

fun VoucherFragment.showDatePicker(selectedDate: Date?, dateParam: Product.Parameter.Date?, changeDate: (d: Date) -> Unit) {
	// A missing parameter gives zero days in the past, zero days ahead and no absolute bounds.
	val (minDate, maxDate) = getMinMaxDate(
		maxDaysPast = dateParam?.maxDaysInPast ?: 0,
		maxDaysAhead = dateParam?.maxDaysAhead ?: 0,
		minDatePossible = dateParam?.minDate,
		maxDatePossible = dateParam?.maxDate
	)
	// A missing parameter or a missing validity is treated as DAY.
	when (dateParam?.validity ?: Validity.DAY) {
		Validity.DAY -> {
			showDayDatePicker(selectedDate, minDate, maxDate, changeDate)
		}
		Validity.WEEK -> {
			showDatePickerForWeek(selectedDate, minDate, maxDate, changeDate)
		}
		Validity.MONTH -> {
			showDatePickerForMonth(selectedDate, minDate, maxDate, changeDate)
		}
		Validity.SEMESTER -> {
			// no date picker is shown for semester tickets
		}
	}
}

fun VoucherFragment.showDayDatePicker(selectedDate: Date?, minDate: Calendar, maxDate: Calendar, changeDate: (d: Date) -> Unit) {
	val today = Calendar.getInstance()
	// Without a selection the dialog opens on the current date.
	if (selectedDate != null)
		today.time = selectedDate
	val dpd = DatePickerDialog.newInstance(
		{ _, year, monthOfYear, dayOfMonth ->
			val selected = Calendar.getInstance()
			// Starts from the current moment, so only the date fields are replaced and the time of
			// day stays as it was when the user picked. monthOfYear goes straight into
			// Calendar.MONTH.
			selected[Calendar.YEAR] = year
			selected[Calendar.MONTH] = monthOfYear
			selected[Calendar.DAY_OF_MONTH] = dayOfMonth
			changeDate(selected.time)
		},
		today
	)
	dpd.minDate = minDate
	dpd.maxDate = maxDate
	// Moves minDate forward one day at a time until it passes maxDate, and hands each day to
	// setSelectableDays.
	while (minDate.beforeOrEqual(maxDate)) {
		dpd.setSelectableDays(arrayOf(minDate))
		minDate.add(Calendar.DAY_OF_MONTH, 1)
	}
	dpd.show(childFragmentManager, "DatePickerDialog")
}
fun VoucherFragment.showDatePickerForWeek(selectedDate: Date?, minDate: Calendar, maxDate: Calendar, changeDate: (d: Date) -> Unit) {
	val today = Calendar.getInstance()
	if (selectedDate != null) today.time = selectedDate
	val dpd = DatePickerDialog.newInstance(
		{ _, year, monthOfYear, dayOfMonth ->
			val selected = Calendar.getInstance()
			selected[Calendar.YEAR] = year
			selected[Calendar.MONTH] = monthOfYear
			selected[Calendar.DAY_OF_MONTH] = dayOfMonth
			changeDate(selected.time)
		},
		today
	)
	dpd.minDate = minDate
	dpd.maxDate = maxDate
	while (minDate.beforeOrEqual(maxDate)) {
		// Only Mondays are passed on. For a range from Wednesday the 3rd to Tuesday the 16th, that
		// is the 8th and the 15th.
		if (minDate[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
			dpd.setSelectableDays(arrayOf(minDate))
		}
		minDate.add(Calendar.DAY_OF_MONTH, 1)
	}
	dpd.show(childFragmentManager, "DatePickerDialog")
}

fun VoucherFragment.showDatePickerForMonth(selectedDate: Date?, minDate: Calendar, maxDate: Calendar, changeDate: (d: Date) -> Unit) {
	val today = Calendar.getInstance()
	if (selectedDate != null)
		today.time = selectedDate
	DatePickerDialog.newInstance(
		{ _, year, monthOfYear, dayOfMonth ->
			val selected = Calendar.getInstance()
			selected[Calendar.YEAR] = year
			selected[Calendar.MONTH] = monthOfYear
			selected[Calendar.DAY_OF_MONTH] = dayOfMonth
			changeDate(selected.time)
		},
		today
	).apply {
		this.minDate = minDate
		this.maxDate = maxDate
		while (minDate.beforeOrEqual(maxDate)) {
			// Only first days of a month are passed on. A range from 20 March to 15 May gives 1
			// April and 1 May.
			if (minDate[Calendar.DAY_OF_MONTH] == 1) {
				this.setSelectableDays(arrayOf(minDate))
			}
			minDate.add(Calendar.DAY_OF_MONTH, 1)
		}
	}.show(childFragmentManager, "DialogFragment")

}
