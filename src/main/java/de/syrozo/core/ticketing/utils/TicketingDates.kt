/*
 * Works out the selectable date range for ticket products, then picks or checks dates within it.
 * getMinMaxDate or getMinMaxGermanyTicket turn days-past and days-ahead limits and optional
 * yyyy-MM-dd bounds into a pair of new Calendars at local midnight. getDateWithValidity and
 * checkDateInValidDates walk that range one day at a time, keeping every day, only Mondays or only
 * first-of-month days, depending on Validity. Semester products instead take their start dates
 * from the university's semester period that contains today. Dates are compared as dd.MM.yyyy
 * strings or at midnight, so the time of day does not matter.
 */
package de.syrozo.core.ticketing.utils

import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.SemesterDate
import de.torvero.common.data.entity.Validity
import de.torvero.common.data.util.locale
import de.torvero.common.data.util.toDate
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

/**
 * With a null parameter both day limits are 0 and validity is DAY, so today is returned. WEEK and
 * MONTH take the earliest Monday or first-of-month in the range, falling back to today. SEMESTER
 * yields null.
 */
fun getDateWithValidity(dateParam: Product.Parameter.Date?): Date? {

    val maxDaysAhead = dateParam?.maxDaysAhead ?: 0
    val maxDaysPast = dateParam?.maxDaysInPast ?: 0
    val productValidity = dateParam?.validity ?: Validity.DAY

    val minMaxDate = getMinMaxDate(
        maxDaysPast,
        maxDaysAhead,
        dateParam?.minDate,
        dateParam?.maxDate
    )
    val minDate = minMaxDate.first
    val maxDate = minMaxDate.second

    return when (productValidity) {
        Validity.DAY -> getCurrentDate()
        Validity.WEEK -> getWeekDate(minDate, maxDate)
        Validity.MONTH -> getMonthDate(minDate, maxDate)
        Validity.SEMESTER -> null
    }
}

/**
 * Returns true only if date, formatted as dd.MM.yyyy, is among the permitted days of the range. A
 * null date gives false, and so does SEMESTER, whose list stays empty. Example: WEEK over a 15-day
 * range keeps its two or three Mondays, so any other weekday is rejected.
 */
fun checkDateInValidDates(
    date: LocalDate?,
    validity: Validity,
    maxDaysPast: Int,
    maxDaysAhead: Int,
    minDatePossible: String?,
    maxDatePossible: String?
): Boolean {

    val dateFormat = SimpleDateFormat("dd.MM.yyyy", locale())

    val minMaxDate = getMinMaxDate(
        maxDaysPast,
        maxDaysAhead,
        minDatePossible,
        maxDatePossible
    )
    val minDate = minMaxDate.first
    val maxDate = minMaxDate.second

    val validDates: MutableList<String> = mutableListOf()

    when (validity) {
        Validity.DAY -> {
            // The loop advances minDate in place. This relies on getMinMaxDate building separate
            // Calendar objects for the two ends; with one shared instance the condition would stay
            // true forever.
            while (minDate.beforeOrEqual(maxDate)) {
                validDates.add(dateFormat.format(minDate.time))
                minDate.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        Validity.WEEK -> {
            while (minDate.beforeOrEqual(maxDate)) {
                if (minDate[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                    validDates.add(dateFormat.format(minDate.time))
                }
                minDate.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        Validity.MONTH -> {
            while (minDate.beforeOrEqual(maxDate)) {
                if (minDate[Calendar.DAY_OF_MONTH] == 1) {
                    validDates.add(dateFormat.format(minDate.time))
                }
                minDate.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        else -> {}
    }

    return date?.let { validDates.contains(dateFormat.format(date.toDate())) } ?: false
}

/**
 * Scans forward from minDate, mutating it, for the first Monday no later than maxDate. A
 * Thursday-to-Sunday range holds no Monday, so today is returned.
 */
private fun getWeekDate(minDate: Calendar, maxDate: Calendar): Date {

    var weekDate: Date? = null

    while (minDate.beforeOrEqual(maxDate)) {
        if (minDate[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
            weekDate = minDate.time
            break
        } else {
            minDate.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    return weekDate ?: getCurrentDate()
}

/**
 * Runs the same scan for a day-of-month of 1. A range from the 5th to the 20th has none, so today
 * is returned.
 */
private fun getMonthDate(minDate: Calendar, maxDate: Calendar): Date {

    var monthDate: Date? = null

    while (minDate.beforeOrEqual(maxDate)) {
        if (minDate[Calendar.DAY_OF_MONTH] == 1) {
            monthDate = minDate.time
            break
        } else {
            minDate.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    return monthDate ?: getCurrentDate()
}

/**
 * Picks this university's start-date entry, then the first semester period whose start-to-end
 * span, placed in the current year, contains today. It lists that period's start dates as
 * dd.MM.yyyy values. An unknown university or no matching period gives an empty list.
 */
fun getSelectableSemesterDates(dateParam: Product.Parameter.Date?, universityId: Int): List<Product.Parameter.Value> {

    val universityStartDate = dateParam?.universityStartDates?.find { it.universityId == universityId }

    val currentDate = getCurrentDate()
    val currentYear = getCurrentYear()

    return universityStartDate?.semesterPeriods?.find { semesterPeriod ->

        val startDate = SimpleDateFormat("dd.MM.yyyy").parse("${semesterPeriod.start.day}.${semesterPeriod.start.month}.$currentYear") ?: getCurrentDate()
        // The end day goes through validateLeapYear so that a period ending on 29 February stays
        // in February in non-leap years.
        val endDate = validateLeapYear(semesterPeriod.end.day, semesterPeriod.end.month, currentYear, SimpleDateFormat("dd.MM.yyyy"))

        currentDate.checkDateExistInRange(startDate, endDate)

    }?.let { semesterPeriod -> transformSemesterDates(semesterPeriod.startDates, SimpleDateFormat("dd.MM.yyyy"), currentYear) } ?: listOf()
}

/**
 * Inclusive at both ends. Equality uses Date.equals, which compares exact milliseconds, so both
 * sides are expected to sit at midnight.
 */
fun Date.checkDateExistInRange(startDate: Date, endDate: Date): Boolean =
    (this.after(startDate) || this == startDate) && (this.before(endDate) || this == endDate)

infix fun Calendar.beforeOrEqual(date: Calendar): Boolean {
    return this.before(date) || isSameDay(this, date)
}

private fun Calendar.afterOrEqual(date: Calendar): Boolean {
    return this.after(date) || isSameDay(this, date)
}

/**
 * Compares the era, year, day-of-year and month fields and ignores the time of day. Two Calendars
 * on the same day at different hours therefore count as equal in beforeOrEqual and afterOrEqual.
 */
private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
}

private fun transformSemesterDates(
    semesterDates: List<SemesterDate>,
    dateFormat: SimpleDateFormat,
    year: Int
): List<Product.Parameter.Value> {
    val semesterStartDates = mutableListOf<Product.Parameter.Value>()

    semesterDates.forEach {
        // yearOffset shifts each start date relative to the current year; an offset of 1 puts it
        // in the following year. The parsed date is formatted back, so the label and value are the
        // same zero-padded dd.MM.yyyy string (day 1, month 4 becomes "01.04." plus the year).
        val semesterDate = dateFormat.parse("${it.day}.${it.month}.${it.yearOffset + year}") ?: getCurrentDate()
        val semesterDateString = dateFormat.format(semesterDate)
        semesterStartDates.add(Product.Parameter.Value(semesterDateString, semesterDateString))
    }

    return semesterStartDates
}

/**
 * SimpleDateFormat is lenient by default, so parsing 29.2 in a non-leap year would roll over to 1
 * March. This function clamps it to 28 February instead.
 */
private fun validateLeapYear(day: Int, month: Int, year: Int, dateFormat: SimpleDateFormat): Date {
    if (day == 29 && month == 2) {
        return if (isLeapYear(year)) {
            dateFormat.parse("$day.$month.$year") ?: getCurrentDate()
        } else {
            dateFormat.parse("${28}.${2}.$year") ?: getCurrentDate()
        }
    } else {
        return dateFormat.parse("$day.$month.$year") ?: getCurrentDate()
    }
}

private fun isLeapYear(year: Int): Boolean {
    // Gregorian rule: 2000 is a leap year, 1900 is not.
    return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
}

private fun getCurrentYear(): Int {
    val currentDate = Calendar.getInstance().time
    val cal = Calendar.getInstance()
    cal.time = currentDate
    return cal[Calendar.YEAR]
}

/**
 * Returns the later of today minus maxDaysPast and minDatePossible (given as yyyy-MM-dd). Example:
 * with maxDaysPast 10 and a minimum three days ago, the result is that minimum; with a minimum
 * twenty days ago, it is today minus 10.
 */
private fun calculateMinimumDate(maxDaysPast: Int, minDatePossible: String): Calendar {

    val dateFormat = SimpleDateFormat("dd.MM.yyyy", locale())
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd", locale())

    val localToday = Calendar.getInstance()
    localToday.time = getCurrentDate()
    localToday.add(Calendar.DAY_OF_YEAR, -maxDaysPast)

    // Parsing yyyy-MM-dd and reformatting as dd.MM.yyyy yields a Date at local midnight of that
    // day.
    val defaultMinDate =
        dateFormat.parse(dateFormat.format(defaultFormat.parse(minDatePossible) ?: getCurrentDate()))
    val defaultMinimumDate = defaultMinDate ?: getCurrentDate()

    val min = Calendar.getInstance()
    min.time = defaultMinimumDate

    return if (localToday.before(min)) {
        min
    } else {
        localToday
    }
}

/**
 * Mirrors calculateMinimumDate by returning the earlier of today plus maxDaysAhead and
 * maxDatePossible. The upper bound therefore never passes the product's last allowed day.
 */
private fun calculateMaximumDate(maxDaysAhead: Int, maxDatePossible: String): Calendar {

    val dateFormat = SimpleDateFormat("dd.MM.yyyy", locale())
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd", locale())

    val localToday = Calendar.getInstance()
    localToday.time = getCurrentDate()
    localToday.add(Calendar.DAY_OF_YEAR, maxDaysAhead)

    val defaultMaxDate =
        dateFormat.parse(dateFormat.format(defaultFormat.parse(maxDatePossible) ?: getCurrentDate()))
    val defaultMaximumDate = defaultMaxDate ?: getCurrentDate()

    val max = Calendar.getInstance()
    max.time = defaultMaximumDate

    return if (localToday.after(max)) {
        max
    } else {
        localToday
    }
}

/**
 * Only parses maxDatePossible into a midnight Calendar, with no days-ahead limit applied.
 */
private fun formatMaximumDate(maxDatePossible: String): Calendar {

    val dateFormat = SimpleDateFormat("dd.MM.yyyy", locale())
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd", locale())

    val defaultMaxDate =
        dateFormat.parse(dateFormat.format(defaultFormat.parse(maxDatePossible) ?: getCurrentDate()))
    val defaultMaximumDate = defaultMaxDate ?: getCurrentDate()

    val calendar = Calendar.getInstance()
    calendar.time = defaultMaximumDate
    return calendar
}

fun formatMinimumDate(minDatePossible: String): Calendar {

    val dateFormat = SimpleDateFormat("dd.MM.yyyy", locale())
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd", locale())

    val defaultMinDate =
        dateFormat.parse(dateFormat.format(defaultFormat.parse(minDatePossible) ?: getCurrentDate()))
    val defaultMinimumDate = defaultMinDate ?: getCurrentDate()

    val calendar = Calendar.getInstance()
    calendar.time = defaultMinimumDate
    return calendar
}

/**
 * Returns today minus maxDaysPast at midnight; maxDaysPast 0 gives today. This is the lower bound
 * when no explicit minimum applies.
 */
fun calculateMaximumDateInPast(maxDaysPast: Int): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = getCurrentDate()
    calendar.add(Calendar.DAY_OF_YEAR, -maxDaysPast)
    return calendar
}

/**
 * Returns today plus maxDaysAhead at midnight. Both range builders use it as the upper bound when
 * no maximum applies.
 */
fun calculateMaximumDateAhead(maxDaysAhead: Int): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = getCurrentDate()
    calendar.add(Calendar.DAY_OF_YEAR, maxDaysAhead)
    return calendar
}

// Today's date with the time of day dropped (formatted and parsed back).
private fun getCurrentDate(): Date {
    val currentDate = Calendar.getInstance().time
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", locale())
    val currentUtcWithOffsetDate = dateFormat.parse(dateFormat.format(currentDate))
    // Falls back to the current instant, with its time of day, only if parsing yields null.
    return currentUtcWithOffsetDate ?: Date()
}

/**
 * Returns a new Calendar set to today's midnight, so callers may mutate it.
 */
fun getCurrentCalendar(): Calendar {
    val currentDate = getCurrentDate()
    val cal = Calendar.getInstance()
    cal.time = currentDate
    return cal
}

/**
 * Builds the inclusive min-to-max range. If both bounds are given and today is on or after the
 * maximum, the range collapses to that single day. If today is on or before the minimum, the range
 * spans the whole bound range and the day limits are ignored. Otherwise the days-past/ahead window
 * is clipped to the bounds. If either bound is null, both are ignored. Example: with 0 days past,
 * 30 ahead and a maximum 10 days away, the range runs from today to that maximum.
 */
fun getMinMaxDate(
    maxDaysPast: Int,
    maxDaysAhead: Int,
    minDatePossible: String?,
    maxDatePossible: String?
): Pair<Calendar, Calendar> {
    val currentDate = Calendar.getInstance().apply { time = getCurrentDate() }

    return if (minDatePossible != null && maxDatePossible != null) {
        when {
            // formatMaximumDate is called separately for each element so min and max are distinct
            // Calendars. This matters because the walking loops mutate the first one.
            currentDate.afterOrEqual(formatMaximumDate(maxDatePossible)) -> { Pair(formatMaximumDate(maxDatePossible), formatMaximumDate(maxDatePossible)) }
            currentDate.beforeOrEqual(formatMinimumDate(minDatePossible)) -> { Pair(formatMinimumDate(minDatePossible), formatMaximumDate(maxDatePossible)) }
            else -> { Pair(calculateMinimumDate(maxDaysPast, minDatePossible), calculateMaximumDate(maxDaysAhead, maxDatePossible)) }
        }
    } else {
        Pair(calculateMaximumDateInPast(maxDaysPast), calculateMaximumDateAhead(maxDaysAhead))
    }
}

/**
 * Works like getMinMaxDate but takes only a lower bound. The end is always today plus
 * maxDaysAhead. The start is the minimum when it is today or later, and otherwise the later of the
 * minimum and today minus maxDaysPast.
 */
fun getMinMaxGermanyTicket(
    maxDaysPast: Int,
    maxDaysAhead: Int,
    minDatePossible: String?
): Pair<Calendar, Calendar> {
    val currentDate = Calendar.getInstance().apply { time = getCurrentDate() }
    return if (minDatePossible != null) {
        if (currentDate.beforeOrEqual(formatMinimumDate(minDatePossible))) {
            Pair(formatMinimumDate(minDatePossible), calculateMaximumDateAhead(maxDaysAhead))
        } else {
            Pair(calculateMinimumDate(maxDaysPast, minDatePossible), calculateMaximumDateAhead(maxDaysAhead))
        }
    } else {
        Pair(calculateMaximumDateInPast(maxDaysPast), calculateMaximumDateAhead(maxDaysAhead))
    }
}
