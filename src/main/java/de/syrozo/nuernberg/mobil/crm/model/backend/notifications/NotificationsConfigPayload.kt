/*
 * Enabled flag for one group without a userId, serialized by Gson as isenabled and groupid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class NotificationsConfigPayload(
    @SerializedName("isenabled")
    val isEnabled: Boolean,
    @SerializedName("groupid")
    val groupId: UUID,
)
