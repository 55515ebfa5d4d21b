/*
 * Bundles the optional product settings of a billing configuration, one per product kind. Each
 * nested config is parcelled behind a presence flag, so either may be absent. Both nested types
 * are read back through their own CREATOR, which must consume exactly what their writeToParcel
 * wrote, or the second field would start at the wrong offset.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BillingConfigProductConfig(

    @field:SerializedName("vagradproduct")
    val vagradproduct: VagRadProductConfig? = null,

    @field:SerializedName("geomobileticketingproduct")
    val geomobileticketingproduct: GeomobileTicketingProductConfig? = null) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else VagRadProductConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GeomobileTicketingProductConfig.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * With only the ticketing config set, the parcel holds 0, then 1, then that config's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(vagradproduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vagradproduct.writeToParcel(parcel, flags)
        }
        if(geomobileticketingproduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geomobileticketingproduct.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingConfigProductConfig> {

        override fun createFromParcel(parcel: Parcel) = BillingConfigProductConfig(parcel)

        override fun newArray(size: Int): Array<BillingConfigProductConfig?> {
            return arrayOfNulls(size)
        }
    }
}
