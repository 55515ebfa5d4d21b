/*
 * One page of search results: the Data entries (JSON key data), plus the page, the page size and
 * the total page and result counts, each null when absent.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class FileSearchResponse (
    @SerializedName("data")
    val dataList: List<Data>? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pagesize")
    val pagesize: Int? = null,
    @SerializedName("totalpagecount")
    val totalpagecount: Int? = null,
    @SerializedName("totalresultcount")
    val totalresultcount: Int? = null
)
