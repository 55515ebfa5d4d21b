/*
 * Groups optional budgets for two products under their JSON keys and parcels each nested budget
 * behind a presence flag. writeToParcel writes the geomobile flag and budget first, then the
 * vagrad ones. The Parcel constructor reads them in that order and hands each present budget to
 * its own CREATOR.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductBudget (

    @SerializedName(value = "geomobileticketingproduct")
    val geomobileticketingproduct: GeomobileTicketingProductBudget? = null,

    @SerializedName(value = "vagradproduct")
    val vagradproduct: VagRadProductBudget? = null


) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GeomobileTicketingProductBudget.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VagRadProductBudget.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null budget writes only 0, so the reader moves straight on to the next flag. With both
        // budgets null the parcel holds just 0, 0.
        if (geomobileticketingproduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geomobileticketingproduct.writeToParcel(parcel, flags)
        }
        if (vagradproduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vagradproduct.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBudget> {
        override fun createFromParcel(parcel: Parcel): ProductBudget {
            return ProductBudget(parcel)
        }

        override fun newArray(size: Int): Array<ProductBudget?> {
            return arrayOfNulls(size)
        }
    }
}
