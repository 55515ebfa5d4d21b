package de.syrozo.nuernbergmobil.core.view.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.DatePicker
import de.syrozo.nuernbergmobil.R
import java.util.Calendar

/**
 * A version of [android.app.DatePickerDialog] that supports setting a theme.
 *
 * The default constructor doesn't support setting theme.
 *
 *
 * @constructor See [android.app.DatePickerDialog.DatePickerDialog].
 */
class SupportedDatePickerDialog : AlertDialog, DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    /**
     * The callback used to indicate the user is done filling in
     * the date.
     */
    private var dateSetListener: OnDateSetListener? = null
    private val datePicker: DatePicker
    /**
     * Copies of the initial date, written once at the end of the constructor. The picker itself
     * holds the live selection.
     */
    private var year: Int
    private var monthOfYear: Int
    private var dayOfMonth: Int

    /**
     *
     * @param context The context the dialog is to run in.
     */
    constructor(context: Context) : this(context, 0)

    /**
     *
     * @param context The context the dialog is to run in.
     * @param themeResId the resource ID of the theme to apply to this dialog
     */
    constructor(context: Context, themeResId: Int) : this(context, themeResId, null, Calendar.getInstance(), -1, -1, -1)

    /**

     * @param context The context the dialog is to run in.
     * @param listener How to notify the host when the date is set.
     * @param calendar A calendar initialised at the date to display in the date picker when open
     */
    constructor(context: Context, listener: OnDateSetListener, calendar: Calendar) : this(context, 0, listener, calendar)

    /**
     *
     * @param context The context the dialog is to run in.
     * @param themeResId the resource ID of the theme to apply to this dialog
     * @param listener How to notify the host when the date is set.
     * @param calendar A calendar initialised at the date to display in the date picker when open
     */
    constructor(context: Context, themeResId: Int, listener: OnDateSetListener, calendar: Calendar) : this(context, themeResId, listener, calendar, -1, -1, -1)

    /**

     * @param context The context the dialog is to run in.
     * @param listener How to notify the host when the date is set.
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     */
    constructor(context: Context, listener: OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int) : this(context, 0, listener, year, monthOfYear, dayOfMonth)

    /**
     *
     * @param context The context the dialog is to run in.
     * @param themeResId the resource ID of the theme to apply to this dialog
     * @param listener How to notify the host when the date is set.
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     */
    constructor(context: Context, themeResId: Int, listener: OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int) : this(context, themeResId, listener, null, year, monthOfYear, dayOfMonth)

    /**

     * @param context The context the dialog is to run in.
     * @param themeResId the resource ID of the theme to apply to this dialog
     * @param listener How to notify the host when the date is set.
     * @param calendar The calendar initialised at the date to display in the date picker
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     */
    private constructor(
            context: Context,
            themeResId: Int,
            listener: OnDateSetListener?,
            calendar: Calendar?,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ) : super(context, resolveDialogTheme(context, themeResId)) {
        dateSetListener = listener
        // This is the dialog's own context, which carries the theme resolved in super. The
        // inflated picker therefore gets that theme rather than the caller's.
        val context = this.context
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because setView attaches it as the dialog content.
        datePicker = inflater.inflate(R.layout.view_date_picker, null) as DatePicker
        var year = year
        var monthOfYear = monthOfYear
        var dayOfMonth = dayOfMonth
        // A non-null calendar overrides the three int arguments. Every public constructor that
        // passes -1 also passes a calendar, so -1 never reaches the picker.
        if (calendar != null) {
            year = calendar[Calendar.YEAR]
            monthOfYear = calendar[Calendar.MONTH]
            dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        }
        // The month is zero-based (0-11), as in Calendar. This dialog is registered as the
        // picker's change listener.
        datePicker.init(year, monthOfYear, dayOfMonth, this)
        setView(datePicker)
        // Both buttons are routed to onClick below, which tells them apart by the which value.
        setButton(
                DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                this
        )
        setButton(
                DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                this
        )
        this.year = year
        this.monthOfYear = monthOfYear
        this.dayOfMonth = dayOfMonth
    }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Re-initialises the picker at the new date and keeps this dialog as its change listener.
        datePicker.init(year, month, dayOfMonth, this)
    }

    /**
     * Sets an OnDateSetListener to be notified of a date change
     * @param listener An OnDateSetListener which will receive all date changes
     */
    fun setOnDateSetListener(listener: OnDateSetListener) {
        dateSetListener = listener
    }

    /**
     * Returns DatePicker contained by this dialog. Can be used to listen for changes in date
     * @return the current DatePicker
     */
    fun getDatePicker(): DatePicker {
        return datePicker
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // cancel() also fires any cancel listener. The positive button is closed by
            // AlertDialog's own button handling.
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            DialogInterface.BUTTON_POSITIVE -> {
                // Without a listener, the positive button only closes the dialog.
                if (dateSetListener != null) {
                    // Clearing focus first makes the picker commit a value still being typed into
                    // one of its fields, so the listener gets the date shown on screen.
                    datePicker.clearFocus()
                    dateSetListener!!.onDateSet(
                            datePicker, datePicker.year,
                            datePicker.month, datePicker.dayOfMonth
                    )
                }
            }
        }
    }

    /**
     * Sets the current date
     *
     * @param year The date year.
     * @param month The date month.
     * @param dayOfMonth The date day of month.
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        datePicker.updateDate(year, month, dayOfMonth)
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        // Values are read from the picker, not the fields, so a date changed after opening
        // survives recreation.
        state.putInt(YEAR, datePicker.year)
        state.putInt(MONTH, datePicker.month)
        state.putInt(DAY, datePicker.dayOfMonth)
        return state
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key reads as 0.
        val year = savedInstanceState.getInt(YEAR)
        val month = savedInstanceState.getInt(MONTH)
        val day = savedInstanceState.getInt(DAY)
        datePicker.init(year, month, day, this)
    }

    /**
     * The callback used to indicate the user is done filling in
     * the date.
     */
    fun interface OnDateSetListener {
        /**
         *
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param month The month that was set (0-11) for compatibility
         * with [java.util.Calendar].
         * @param dayOfMonth The day of the month that was set.
         */
        fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
    }

    companion object {
        private const val YEAR = "year"
        private const val MONTH = "month"
        private const val DAY = "day"
        private fun resolveDialogTheme(context: Context, themeResId: Int): Int {
            // 0 means no explicit theme, so the current theme's datePickerDialogTheme attribute is
            // used. If that attribute is unset, resourceId is 0 as well.
            return if (themeResId == 0) {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true)
                outValue.resourceId
            } else {
                themeResId
            }
        }
    }
}
