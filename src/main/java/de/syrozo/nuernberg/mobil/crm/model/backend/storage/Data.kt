/*
 * File search result entry with optional createdat, id and name strings; FileSearchResponse holds
 * a list of these as dataList.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("createdat")
    val createdat: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
