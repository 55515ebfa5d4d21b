/*
 * Time slot whose defaults are 8 * 60 = 480 and 18 * 60 = 1080 minutes.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsConfigEntryTimeSlot(
    @SerializedName("start")
    var start: Int = 8 * 60,
    @SerializedName("stop")
    var stop: Int = 18 * 60
)
