/*
 * Typed verification values, each pairing a VerificationFieldType with a string or klock
 * DateTimeTz under the JSON key value, chosen by BmmVerificationFieldValueDeserializer.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.DateTimeTz

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over these values covers exactly the string and date subclasses.
 */
sealed class BmmVerificationFieldValue : Parcelable {
    @Parcelize
    data class BmmVerificationString(
        @SerializedName("datatype")
        val datatype: VerificationFieldType,
        @SerializedName("value")
        val verificationValue: String
    ) : BmmVerificationFieldValue()

    @Parcelize
    data class BmmVerificationDate(
        @SerializedName("datatype")
        val datatype: VerificationFieldType,
        @SerializedName("value")
        val verificationValue: DateTimeTz
    ) : BmmVerificationFieldValue()
}
