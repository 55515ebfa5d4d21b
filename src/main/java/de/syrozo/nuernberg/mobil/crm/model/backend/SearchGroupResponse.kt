/*
 * Search result read by Gson: a count plus the group array found under the data key.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class SearchGroupResponse(

    @field:SerializedName("count")
    val count: Int,

    @field:SerializedName("data")
    val data: Array<GroupResponse>
)
