/*
 * Query part of a master-contract search that wraps an optional MasterContract. The default
 * instance carries a null contract.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BmmMasterContractQuery(
    @SerializedName("masterContract") val masterContract: MasterContract? = null,
) : Parcelable
