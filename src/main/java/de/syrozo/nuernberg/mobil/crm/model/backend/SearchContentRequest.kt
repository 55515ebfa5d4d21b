/*
 * Content search body that combines a group filter and a content filter, plus an optional "$slice"
 * int array.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class SearchContentRequest(

    @SerializedName("group")
    val group: SearchContentRequestGroup,

    @SerializedName("content")
    val content: SearchContentRequestContent,

    @SerializedName("\$slice")
    val dollarSlice: Array<Int>? = null,

)
