/*
 * Body of a master-contract search. With no arguments it sends Paging(0, 1), an empty
 * BmmMasterContractQuery and no projection. Passing null explicitly replaces a default, and Gson
 * then omits that key.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BmmMasterContractSearchRequest(
    @SerializedName("paging") val paging: Paging? = Paging(0, 1),
    @SerializedName("query") val query: BmmMasterContractQuery? = BmmMasterContractQuery(),
    @SerializedName("projection") val projection: BmmMasterContractProjection? = null,
) : Parcelable
