/*
 * Lists the two billing cycle states, with lower-case strings that Gson maps through
 * SerializedName and that also sit in value. Parcels carry the constant name, such as "Open", and
 * are read back with valueOf.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class BillingCycleState(val value : String) : Parcelable{
    @SerializedName("open")
    Open("open"),
    @SerializedName("closed")
    Closed("closed");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCycleState> {
        override fun createFromParcel(parcel: Parcel): BillingCycleState {
            // A null string fails at the !! check, and any string other than "Open" or "Closed"
            // makes valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BillingCycleState?> {
            return arrayOfNulls(size)
        }
    }
}
