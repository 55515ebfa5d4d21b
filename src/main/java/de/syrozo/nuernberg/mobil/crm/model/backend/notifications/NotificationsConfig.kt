/*
 * Gson model saying whether notifications are enabled for one user and group, keyed isenabled,
 * groupid and userid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class NotificationsConfig(
    @SerializedName("isenabled")
    val isEnabled: Boolean,
    @SerializedName("groupid")
    val groupId: UUID,
    @SerializedName("userid")
    val userId: UUID,
)
