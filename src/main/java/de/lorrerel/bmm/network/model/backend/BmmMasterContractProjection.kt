/*
 * Projection part of a master-contract search. Gson writes organizationName under the lowercase
 * key "organizationname" and skips it when it is null.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BmmMasterContractProjection(
    @SerializedName("organizationname") val organizationName: String? = null,
) : Parcelable
