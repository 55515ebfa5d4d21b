/*
 * Parcelable reply that holds a link's ids, subscription number and birth date. Every field is
 * nullable with a null default, so missing keys leave that field null.
 */
package de.lorrerel.abo.feature.abo.data.model.dbabo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class DbAboResponse(
    @SerializedName("birthdate") val birthDate: Date? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("subscriptionnumber") val subscriptionNumber: String? = null,
    @SerializedName("userid") val userId: String? = null,
) : Parcelable
