/*
 * Page number and page size for a search; both stay null unless set.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class Paging(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pagesize")
    val pagesize: Int? = null
)
