/*
 * Wraps an optional billing-config search filter as the query part of a search request, keyed
 * "billingconfig" for Gson. It parcels as a presence int, 0 for null or 1 followed by
 * BillingConfigSearch's own data.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BillingConfigSearchQuery (
        @SerializedName("billingconfig") val billingConfig: BillingConfigSearch? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(billingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingConfig.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BillingConfigSearchQuery> {
        override fun createFromParcel(parcel: Parcel): BillingConfigSearchQuery {
            // Reads the flag first and calls the nested creator only when it is nonzero, mirroring
            // writeToParcel.
            return BillingConfigSearchQuery(if(parcel.readInt() == 0) null else BillingConfigSearch.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BillingConfigSearchQuery?> {
            return arrayOfNulls(size)
        }
    }
}
