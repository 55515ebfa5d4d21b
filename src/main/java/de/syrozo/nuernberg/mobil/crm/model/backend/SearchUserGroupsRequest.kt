/*
 * Gson request body for searching user groups. Every filter is nullable and defaults to null, and
 * each JSON key is the lowercase form of its property name.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * type is a List while id and name are arrays, but Gson writes all three as JSON arrays.
 */
data class SearchUserGroupsRequest(

    @field:SerializedName("id")
    val id: Array<UUID>? = null,

    @field:SerializedName("name")
    val name: Array<String>? = null,

    @field:SerializedName("type")
    val type: List<String>? = null,

    @field:SerializedName("ismember")
    val isMember: Boolean? = null,
    @field:SerializedName("includechannels")
    val includeChannels: Boolean? = null
)
