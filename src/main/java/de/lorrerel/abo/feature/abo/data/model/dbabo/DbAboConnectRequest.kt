/*
 * Parcelable request body that sends a birth date and a subscription number under lowercase keys,
 * with both fields defaulting to null.
 */
package de.lorrerel.abo.feature.abo.data.model.dbabo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DbAboConnectRequest(
    @SerializedName("birthdate") val birthDate: String? = null,
    @SerializedName("subscriptionnumber") val subscriptionNumber: String? = null,
) : Parcelable
