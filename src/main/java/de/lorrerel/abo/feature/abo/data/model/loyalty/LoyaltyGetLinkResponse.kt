/*
 * Holds the response of a loyalty link lookup, read from JSON by Gson through the lowercase keys
 * in SerializedName and passed between Android components as a Parcelable.
 */
package de.lorrerel.abo.feature.abo.data.model.loyalty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a JSON object without a key leaves that
 * property null instead of failing.
 */
@Parcelize
data class LoyaltyGetLinkResponse(
   @SerializedName("businessparternumber") val businessParterNumber: String? = null,
   @SerializedName("customernumber") val customerNumber: String? = null,
   @SerializedName("cardnumber") val cardNumber: String? = null,
   @SerializedName("productname") val productName: String? = null,
   @SerializedName("productvalid") val productValid: Date? = null,
   @SerializedName("terminationdate") val terminationDate: Date? = null,
   @SerializedName("iban") val iban: String? = null,
) : Parcelable
