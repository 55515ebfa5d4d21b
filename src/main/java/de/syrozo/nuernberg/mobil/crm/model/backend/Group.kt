/*
 * Group attributes with a required name, type and state, plus an optional image id and
 * description.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * description has no SerializedName, so Gson uses its field name as the JSON key.
 */
data class Group(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: GroupType,
    @SerializedName("state")
    val state: GroupState,
    @SerializedName("imageid")
    val imageid: UUID? = null,
    val description: String? = null
)
