/*
 * Carries an optional code and an optional map of verification values keyed by string, which Gson
 * sends as "code" and "verificationdata". For parcelling, writeToParcel and the parcel constructor
 * share one layout: the code string, an int flag (0 for null, 1 for present), the entry count,
 * then each key followed by its value.
 */
package de.lorrerel.bmm.network.model.backend.userV2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.bmm.network.model.backend.BmmVerificationFieldValue

data class BmmUserRequest(
        @SerializedName("code") val code : String? = null,
        @SerializedName("verificationdata") val verificationData: Map<String, BmmVerificationFieldValue>? = null
) : Parcelable {
    // Reads a presence flag, then the entry count and each key/value pair
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                // The LinkedHashMap is presized to the stored count and keeps pairs in the order
                // they were written.
                val map = LinkedHashMap<String?, BmmVerificationFieldValue?>(size)
                for (i in 0 until size) {
                    map[parcel.readString()] = parcel.readParcelable<BmmVerificationFieldValue>(BmmUserRequest::class.java.classLoader)
                }
                map as Map<String, BmmVerificationFieldValue>
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (verificationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verificationData.size)
            for ((key, value) in verificationData) {
                parcel.writeString(key)
                // writeParcelable stores the value's class name before its data, so reading needs
                // readParcelable with a class loader. For example, one entry writes code, 1, 1,
                // key, value.
                parcel.writeParcelable(value, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BmmUserRequest> {
        override fun createFromParcel(parcel: Parcel): BmmUserRequest {
            return BmmUserRequest(parcel)
        }

        override fun newArray(size: Int): Array<BmmUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
