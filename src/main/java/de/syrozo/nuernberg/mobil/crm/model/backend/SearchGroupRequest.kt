/*
 * Group search body with a required group filter, an optional "$slice" array and an optional
 * projection.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class SearchGroupRequest(

    @SerializedName("group")
    val group: SearchGroupRequestGroup,

    @SerializedName("\$slice")
    val dollarSlice: Array<Int>? = null,

    @SerializedName("projection")
    val projection: SearchGroupRequestProjection? = null

)
