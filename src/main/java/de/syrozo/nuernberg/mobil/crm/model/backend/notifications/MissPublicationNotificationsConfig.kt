/*
 * Gson model tying a user id and group id to their notification schedule entries, using lowercase
 * JSON keys.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MissPublicationNotificationsConfig(
    @SerializedName("userid")
    val userId: UUID,
    @SerializedName("groupid")
    val groupId: UUID,
    @SerializedName("entries")
    val entries: Array<NotificationsConfigEntry>,
)
