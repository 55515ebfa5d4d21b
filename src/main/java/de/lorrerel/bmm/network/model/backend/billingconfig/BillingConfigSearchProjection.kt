/*
 * Carries the optional projection choices of a billing-config search, named for Gson by the keys
 * shown and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay mirror images: each field is written as a presence int
 * followed by that enum's own parcel data.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BillingConfigSearchProjection (
        @SerializedName("productconfig") val productconfig: ProductconfigProjectionEnum? = null,
        @SerializedName("billingcycleperiod") val billingcycleperiod: BillingCyclePeriodProjectionEnum? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 for null lets the reader skip the field. Writing 1 means the enum's own parcel
        // data follows.
        if(productconfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productconfig.writeToParcel(parcel, flags)
        }
        if(billingcycleperiod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingcycleperiod.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BillingConfigSearchProjection> {
        override fun createFromParcel(parcel: Parcel): BillingConfigSearchProjection {
            // Kotlin evaluates arguments left to right, so productconfig's flag and data are read
            // before billingcycleperiod's, matching the write order. For example, a parcel holding
            // 0, then 1 and a period yields a null productconfig.
            return BillingConfigSearchProjection(if(parcel.readInt() == 0) null else ProductconfigProjectionEnum.CREATOR.createFromParcel(parcel), if(parcel.readInt() == 0) null else BillingCyclePeriodProjectionEnum.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BillingConfigSearchProjection?> {
            return arrayOfNulls(size)
        }
    }
}
