/*
 * Group payload with the same fields as Group plus an optional userid; in Kotlin, omitted nullable
 * arguments default to null.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * By default Gson leaves null fields such as an unset userid out of the JSON.
 */
data class GroupRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: GroupType,
    @SerializedName("state")
    val state: GroupState,
    @SerializedName("imageid")
    val imageid: UUID? = null,
    val description: String? = null,
    @SerializedName("userid")
    val userid: UUID? = null
)
