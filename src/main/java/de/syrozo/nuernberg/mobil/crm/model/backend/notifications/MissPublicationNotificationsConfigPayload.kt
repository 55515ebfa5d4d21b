/*
 * Same data as MissPublicationNotificationsConfig but without userId, serialized under the keys
 * groupid and entries.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MissPublicationNotificationsConfigPayload(
    @SerializedName("groupid")
    val groupId: UUID,
    @SerializedName("entries")
    val entries: Array<NotificationsConfigEntry>,
)
