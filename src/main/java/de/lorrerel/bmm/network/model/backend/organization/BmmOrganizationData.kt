/*
 * Bundles an organization's name with its budget cycle and billing configuration results so they
 * can pass between Android components as a Parcelable. The name is written with writeString, then
 * each nested object follows behind a 0/1 presence int. createFromParcel reads these back by
 * position in the same order.
 */
package de.lorrerel.bmm.network.model.backend.organization

import android.os.Parcel
import android.os.Parcelable

import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchResult
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchResult

data class BmmOrganizationData(
    val organizationName: String? = null,
    val budget: UserBillingCycleSearchResult? = null,
    val billingConfig: BillingConfigSearchResult? = null
) : Parcelable {
    /**
     * Nested objects write their fields inline after their flag, so their own write and read order
     * decides where the next field starts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.organizationName)
        if (this.budget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.budget.writeToParcel(parcel, flags)
        }
        if (this.billingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.billingConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BmmOrganizationData> =
            object : Parcelable.Creator<BmmOrganizationData> {
                override fun createFromParcel(parcel: Parcel): BmmOrganizationData {
                    // Arguments are positional and evaluated left to right, which matches the
                    // write order. The two null checks are written differently, but both treat 0
                    // as null.
                    return BmmOrganizationData(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else UserBillingCycleSearchResult.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() != 0) BillingConfigSearchResult.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    )
                }

                override fun newArray(size: Int): Array<BmmOrganizationData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
