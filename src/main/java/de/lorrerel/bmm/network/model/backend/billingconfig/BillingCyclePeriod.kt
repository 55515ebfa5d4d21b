/*
 * Holds an optional validity window, with both dates defaulting to null and mapped from JSON by
 * Gson. It is parcelled by writing both dates as Serializable values and reading them back in the
 * same order. It is also written inline inside BillingConfigSearchResultItem's parcel, so it must
 * read exactly what it writes.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date

data class BillingCyclePeriod(
        @SerializedName("validfrom") val validfrom : Date? = null,
        @SerializedName("validto") val validto : Date? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(validfrom)
        parcel.writeSerializable(validto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCyclePeriod> {
        override fun createFromParcel(parcel: Parcel): BillingCyclePeriod {
            // A null written for either date comes back as null, because the casts are to nullable
            // Date.
            return BillingCyclePeriod(
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<BillingCyclePeriod?> {
            return arrayOfNulls(size)
        }
    }
}
