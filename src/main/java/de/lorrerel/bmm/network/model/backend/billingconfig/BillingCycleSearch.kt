/*
 * Describes billing cycle search criteria in which every field is optional, and a null field means
 * that criterion is not set. Gson serializes the fields under the given keys. In a parcel, the two
 * UuidSearch criteria go through writeParcelable, which handles null itself. The two date ranges
 * and the state are each written behind a 0/1 flag followed by their own fields. createFromParcel
 * reads the same sequence, so field order in the two methods must stay aligned.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.shared.network.model.query.UuidSearch

data class BillingCycleSearch(
        @SerializedName("id") val id: UuidSearch? = null,
        @SerializedName("billingconfigid") val billingconfigid : UuidSearch? = null,
        @SerializedName("validfrom") val validfrom : DateTimeSearch? = null,
        @SerializedName("validto") val validto : DateTimeSearch? = null,
        @SerializedName("state") val state : BillingCycleStateSearch? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name along with the object and writes a null marker
        // itself, so no flag is needed. readParcelable resolves the class through this class's
        // class loader.
        parcel.writeParcelable(id, flags)
        parcel.writeParcelable(billingconfigid, flags)

        // Because validfrom is a val, the null check smart-casts it, so writeToParcel can be
        // called without a safe call.
        if (validfrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validfrom.writeToParcel(parcel, flags)
        }

        if (validto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validto.writeToParcel(parcel, flags)
        }

        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCycleSearch> {
        override fun createFromParcel(parcel: Parcel): BillingCycleSearch {
            // For example, if only state is set, the parcel holds two null markers, then 0, 0, 1,
            // then the state's name. Both date reads see 0 and yield null before the state is
            // read.
            return BillingCycleSearch(
                    parcel.readParcelable<UuidSearch>(BillingCycleSearch::class.java.classLoader),
                    parcel.readParcelable<UuidSearch>(BillingCycleSearch::class.java.classLoader),
                    if (parcel.readInt() != 0) {
                        DateTimeSearch.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        DateTimeSearch.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        BillingCycleStateSearch.CREATOR.createFromParcel(parcel)
                    } else null)
        }

        override fun newArray(size: Int): Array<BillingCycleSearch?> {
            return arrayOfNulls(size)
        }
    }
}
