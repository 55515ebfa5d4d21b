/*
 * Gson request fragment for filtering groups by id, types and states. Each filter defaults to
 * null, and Gson's default settings leave null fields out of the JSON.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SearchGroupRequestGroup(

    @field:SerializedName("id")
    val id: UUID? = null,

    @field:SerializedName("types")
    val types: Array<GroupType>? = null,

    @field:SerializedName("states")
    val states: Array<GroupState>? = null
)
