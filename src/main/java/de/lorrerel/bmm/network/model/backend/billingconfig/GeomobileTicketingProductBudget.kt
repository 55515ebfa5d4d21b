/*
 * Carries one optional spent-money value under the JSON key moneyspent and parcels it as a single
 * string.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeomobileTicketingProductBudget (
    @SerializedName(value = "moneyspent")
    val moneyspent: String?

) : Parcelable {
    /**
     * Reads the one string that writeToParcel wrote, and readString returns null when null was
     * written, so an absent value survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moneyspent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeomobileTicketingProductBudget> {
        override fun createFromParcel(parcel: Parcel): GeomobileTicketingProductBudget {
            return GeomobileTicketingProductBudget(parcel)
        }

        override fun newArray(size: Int): Array<GeomobileTicketingProductBudget?> {
            return arrayOfNulls(size)
        }
    }
}
