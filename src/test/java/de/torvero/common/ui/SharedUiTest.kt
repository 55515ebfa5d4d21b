/*
 * Drives two shared views in a bare AppCompatActivity under Robolectric: the date-time picker's
 * switch between its time and date pickers with its quarter-hour step, and the empty view's
 * optional text. Each test builds its view on the activity from the field, acts on it through
 * performClick or init, and reads the result back from the child views.
 */
package de.torvero.common.ui

import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import de.torvero.common.R
import de.torvero.common.ui.dialog.date_time.DateTimePickerView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedUiTest {

    /**
     * The activity is built and taken through its lifecycle when the instance is created, and
     * JUnit creates a new instance for each test method, so the tests share no view state.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun dateTimePickerTogglesViewsAndAddsMinutesIntoTheNextDay() {
        val picker = DateTimePickerView(activity)
        // 23:50 is ten minutes before midnight, so a 15-minute step must roll the day from the
        // 10th to the 11th.
        picker.setCalendar(Calendar.getInstance().apply { set(2025, Calendar.MARCH, 10, 23, 50, 0) })
        val dateText = picker.findViewById<TextView>(R.id.date_text)!!
        val timePicker = picker.findViewById<TimePicker>(R.id.time_picker)!!
        val datePicker = picker.findViewById<DatePicker>(R.id.date_picker)!!

        // The first click swaps the time picker for the date picker and relabels the date text
        // with the back string. The second click swaps them back.
        dateText.performClick()
        assertTrue(datePicker.visibility == View.VISIBLE && timePicker.visibility == View.GONE)
        assertEquals(activity.getString(R.string.back), dateText.text)
        dateText.performClick()
        assertTrue(timePicker.visibility == View.VISIBLE && datePicker.visibility == View.GONE)

        // 23:50 + 15 min shows 00:05 on the next date.
        picker.findViewById<View>(R.id.plus15_min)!!.performClick()
        // selectedDate() is read back through a Calendar so that year, month, day, hour and minute
        // compare as one list; months are zero-based, so MARCH is compared as the constant.
        val selected = Calendar.getInstance().apply { time = picker.selectedDate() }
        assertEquals(listOf(2025, Calendar.MARCH, 11, 0, 5), listOf(selected[Calendar.YEAR], selected[Calendar.MONTH], selected[Calendar.DAY_OF_MONTH], selected[Calendar.HOUR_OF_DAY], selected[Calendar.MINUTE]))
    }

    @Test
    fun emptyViewShowsItsTextOnlyWhenGiven() {
        val emptyView = EmptyView(activity)
        // With a text resource given, the label shows that text. The second init has none and
        // hides the label, so each call sets its visibility anew.
        emptyView.init(R.drawable.ic_destination, R.string.nearby_gps_permission)
        assertTrue(emptyView.missing.visibility == View.VISIBLE)
        assertEquals(activity.getString(R.string.nearby_gps_permission), emptyView.missing.text)
        emptyView.init(R.drawable.ic_destination)
        assertFalse(emptyView.missing.visibility == View.VISIBLE)
    }
}
