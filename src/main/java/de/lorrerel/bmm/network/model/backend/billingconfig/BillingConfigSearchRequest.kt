/*
 * Bundles query, paging and projection into the body of a billing-config search, and is Parcelable
 * so it can be passed between Android components. When only the query is given, paging defaults to
 * Paging(0, 10). The projection then defaults to billingcycleperiod set to current, with
 * productconfig left null.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.bmm.network.model.backend.Paging

data class BillingConfigSearchRequest (
        @SerializedName("query") val query: BillingConfigSearchQuery,
        @SerializedName("paging") val paging: Paging = Paging(0, 10),
        @SerializedName("projection") val projection: BillingConfigSearchProjection = BillingConfigSearchProjection(billingcycleperiod = BillingCyclePeriodProjectionEnum.current)
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are written because all three properties are non-null. The order
        // query, paging, projection must match the constructor argument order in createFromParcel.
        query.writeToParcel(parcel, flags)
        paging.writeToParcel(parcel, flags)
        projection.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BillingConfigSearchRequest> {
        override fun createFromParcel(parcel: Parcel): BillingConfigSearchRequest {
            return BillingConfigSearchRequest(BillingConfigSearchQuery.CREATOR.createFromParcel(parcel), Paging.CREATOR.createFromParcel(parcel), BillingConfigSearchProjection.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BillingConfigSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
