/*
 * Paged result of a master-contract search, with every field nullable and defaulting to null.
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON stay null.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BmmMasterContractSearchResponse(
    @SerializedName("data") val userdata: List<MasterContractData>? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pagesize") val pagesize: Int? = null,
    @SerializedName("totalpagecount") val totalpagecount: Int? = null,
    @SerializedName("totalresultcount") val totalresultcount: Int? = null,
) : Parcelable
