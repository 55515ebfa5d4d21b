/*
 * Extension checks of a nullable Date against the device clock in the default time zone; a null
 * date counts as a match in both checks.
 */
package de.torvero.departure.view.util

import java.util.Calendar
import java.util.Date

fun Date?.isSameDay(): Boolean {
    if (this == null) {
        return true
    }
    // Era, year and day of year are all compared, so the same day number in another year does not
    // match.
    val c1 = Calendar.getInstance()
    c1.time = this
    val c2 = Calendar.getInstance()
    return (c1.get(Calendar.ERA) == c2.get(Calendar.ERA)
            && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
            && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR))
}

fun Date?.isNow(): Boolean {
    if (this == null) {
        return true
    }
    val currentTime = Calendar.getInstance()
    val butTime = Calendar.getInstance()
    butTime.time = this
    return (butTime.get(Calendar.HOUR_OF_DAY) == currentTime.get(Calendar.HOUR_OF_DAY)
            && butTime.get(Calendar.MINUTE) == currentTime.get(Calendar.MINUTE))
}
