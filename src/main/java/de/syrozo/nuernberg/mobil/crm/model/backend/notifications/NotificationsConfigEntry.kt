/*
 * Notification schedule rule whose equals and hashCode compare array contents, because data
 * classes compare array fields by reference.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsConfigEntry(
    @SerializedName("allday")
    var allDay: Boolean = true,
    @SerializedName("days")
    var days: Array<Int> = arrayOf(),
    @SerializedName("timeslots")
    var timeSlots: Array<NotificationsConfigEntryTimeSlot> = arrayOf()
) {
    override fun equals(other: Any?): Boolean {
        if (other != null && other is NotificationsConfigEntry) {
            // contentDeepEquals on these flat arrays compares element values one by one.
            if (allDay == other.allDay && days.contentDeepEquals(other.days) && timeSlots.contentDeepEquals(other.timeSlots))
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals checks, so equal entries always hash alike.
        return ((if (allDay) 1 else 0) * 31 + days.contentHashCode()) * 31 + timeSlots.contentHashCode()
    }
}
