/*
 * Opens a date picker for choosing a product's date, shaped by the product's date parameter. The
 * allowed range comes from getMinMaxDate, and the validity decides which days in that range pass
 * the loop's filter: every day, Mondays, or the first of a month. Each picker hands the chosen
 * date to changeDate. Semester validity opens nothing and never calls changeDate.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.util

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.Validity
import de.syrozo.core.ticketing.utils.beforeOrEqual
import de.syrozo.core.ticketing.utils.getMinMaxDate
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragment
import java.util.Calendar
import java.util.Date

fun PurchaseFragment.showDatePicker(
  selectedDate: Date?,
  dateParam: Product.Parameter.Date?,
  changeDate: (Date) -> Unit
) {
  // A missing dateParam means zero days ahead, zero days in the past, no fixed bounds, and DAY
  // validity below.
  val maxDaysAhead = dateParam?.maxDaysAhead ?: 0
  val (minDate, maxDate) = getMinMaxDate(
    dateParam?.maxDaysInPast ?: 0,
    maxDaysAhead,
    dateParam?.minDate,
    dateParam?.maxDate
  )

  when (dateParam?.validity ?: Validity.DAY) {
    Validity.DAY -> showDayDatePicker(selectedDate, minDate, maxDate, changeDate)
    Validity.WEEK -> showDatePickerForWeek(selectedDate, minDate, maxDate, changeDate)
    Validity.MONTH -> showDatePickerForMonth(selectedDate, minDate, maxDate, changeDate)
    // No picker is shown for semester tickets
    Validity.SEMESTER -> {}
  }
}

fun PurchaseFragment.showDayDatePicker(
  selectedDate: Date?,
  minDate: Calendar,
  maxDate: Calendar,
  changeDate: (Date) -> Unit
) {
  // The dialog opens on selectedDate, or on today when none is given.
  val currentDate = Calendar.getInstance()
  if (selectedDate != null) {
    currentDate.time = selectedDate
  }
  // The callback starts from the current time and replaces only year, month and day, so the Date
  // passed to changeDate keeps the current time of day. monthOfYear goes straight into
  // Calendar.MONTH, so it is treated as zero-based.
  val datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
    val purchaseDate = Calendar.getInstance()
    purchaseDate.set(Calendar.YEAR, year)
    purchaseDate.set(Calendar.MONTH, monthOfYear)
    purchaseDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

    changeDate(purchaseDate.time)
  }, currentDate)

  datePickerDialog.minDate = minDate
  datePickerDialog.maxDate = maxDate

  // Every day in the range is selectable
  while (minDate beforeOrEqual maxDate) {
    datePickerDialog.selectableDays = listOf(minDate).toTypedArray()
    minDate.add(Calendar.DAY_OF_MONTH, 1)
  }

  datePickerDialog.show(childFragmentManager, "DatePickerDialog")
}

fun PurchaseFragment.showDatePickerForWeek(
  selectedDate: Date?,
  minDate: Calendar,
  maxDate: Calendar,
  changeDate: (Date) -> Unit
)
 {
   // Setup and callback match showDayDatePicker; only the day filter in the loop below differs.
   val currentDate = Calendar.getInstance()
   if (selectedDate != null) {
     currentDate.time = selectedDate
   }
   val datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
     val purchaseDate = Calendar.getInstance()
     purchaseDate.set(Calendar.YEAR, year)
     purchaseDate.set(Calendar.MONTH, monthOfYear)
     purchaseDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

     changeDate(purchaseDate.time)
   }, currentDate)

   datePickerDialog.minDate = minDate
   datePickerDialog.maxDate = maxDate

   // Only Mondays are selectable
   while (minDate beforeOrEqual maxDate) {
     // The range is walked one day per pass. For example, if the 3rd is a Wednesday and the range
     // ends on the 17th, only the 8th and the 15th pass this test.
     if (minDate.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
       datePickerDialog.selectableDays = listOf(minDate).toTypedArray()
     }
     minDate.add(Calendar.DAY_OF_MONTH, 1)
   }

   datePickerDialog.show(childFragmentManager, "DatePickerDialog")
}

fun PurchaseFragment.showDatePickerForMonth(
  selectedDate: Date?,
  minDate: Calendar,
  maxDate: Calendar,
  changeDate: (Date) -> Unit
) {
  // Setup and callback match showDayDatePicker; only the day filter in the loop below differs.
  val currentDate = Calendar.getInstance()
  if (selectedDate != null) {
    currentDate.time = selectedDate
  }
  val datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
    val purchaseDate = Calendar.getInstance()
    purchaseDate.set(Calendar.YEAR, year)
    purchaseDate.set(Calendar.MONTH, monthOfYear)
    purchaseDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

    changeDate(purchaseDate.time)
  }, currentDate)

  datePickerDialog.minDate = minDate
  datePickerDialog.maxDate = maxDate

  // Only the first day of each month is selectable
  while (minDate beforeOrEqual maxDate) {
    // For example, a range from 15 March to 20 May passes this test only on 1 April and 1 May.
    if (minDate.get(Calendar.DAY_OF_MONTH) == 1) {
      datePickerDialog.selectableDays = listOf(minDate).toTypedArray()
    }
    minDate.add(Calendar.DAY_OF_MONTH, 1)
  }

  datePickerDialog.show(childFragmentManager, "DialogFragment")
}
