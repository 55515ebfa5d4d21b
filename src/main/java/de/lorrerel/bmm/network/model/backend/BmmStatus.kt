/*
 * Parcelable status values. Gson reads and writes each constant as the lowercase string in its
 * @SerializedName.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class BmmStatus : Parcelable {
    @SerializedName("active")
    active,
    @SerializedName("pending")
    pending,
    @SerializedName("declined")
    declined,
    @SerializedName("unlinked")
    unlinked,
    @SerializedName("locked")
    locked
}
