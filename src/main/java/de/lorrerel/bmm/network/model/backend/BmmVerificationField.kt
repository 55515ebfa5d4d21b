/*
 * Parcelable verification input parsed by Gson: key, label and VerificationFieldType are required,
 * while description and read-only flag stay null when absent.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BmmVerificationField(
    @SerializedName("key")
    val key : String,
    @SerializedName("label")
    val label : String,
    @SerializedName("type")
    val type : VerificationFieldType,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("readonly")
    val isReadOnly : Boolean? = null
) : Parcelable
