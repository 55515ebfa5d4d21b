/*
 * Lists the two projection choices, "all" and "current". Gson maps them through the SerializedName
 * strings, and parcels carry the constant's name.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class BillingCyclePeriodProjectionEnum(val value : String) : Parcelable{
    @SerializedName("all")
    all ("all"),
    @SerializedName("current")
    current ("current");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the Kotlin constant name, not value, because the reader resolves it with
        // valueOf. Renaming a constant changes what both sides expect.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCyclePeriodProjectionEnum> {
        override fun createFromParcel(parcel: Parcel): BillingCyclePeriodProjectionEnum {
            // A null string fails at the !! check, and a name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BillingCyclePeriodProjectionEnum?> {
            return arrayOfNulls(size)
        }
    }
}
