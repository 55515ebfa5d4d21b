/*
 * Gson model of a group record, which LineMalfunctionMappingGroup can embed through its optional
 * group field.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion

import com.google.gson.annotations.SerializedName
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupState
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import java.util.UUID

/**
 * Only description and imageid may be absent; they default to null, and Gson leaves them out when
 * serializing.
 */
data class Group(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("name")
    val name: String,
    @SerializedName("userid")
    val userid: UUID,
    @SerializedName("type")
    val type: GroupType,
    @SerializedName("state")
    val state: GroupState,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("imageid")
    val imageid: UUID? = null
)
