/*
 * Gson-mapped, parcelable page of user search results: matched records under the JSON key data
 * plus paging counters, each null when absent.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BmmUserSearchResponse(
    @SerializedName("data")
    val userdata: List<Data>? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pagesize")
    val pagesize: Int? = null,
    @SerializedName("totalpagecount")
    val totalpagecount: Int? = null,
    @SerializedName("totalresultcount")
    val totalresultcount: Int? = null
) : Parcelable
