/*
 * Gson request body carrying an optional group UUID under the JSON key groupid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SearchNotificationsConfigRequest (
    @SerializedName("groupid") val groupId: UUID? = null,
)
