/*
 * Carries a group UUID that Gson reads from or writes to the JSON key groupid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Content(
    @SerializedName("groupid")
    val groupid: UUID
)
