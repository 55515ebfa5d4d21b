package de.lorrerel.bmm.network.model.purchaseverification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.bmm.network.model.backend.billingconfig.ProductType

/**
 * Models the purchase sent to BMM back end.
 * @param price Price of the purchase
 * @param producttype Type of the purchase
 */
data class Purchase(
    @SerializedName("price") val price: String? = null,
    @SerializedName("producttype") val producttype: ProductType? = null
) : Parcelable {
    /**
     * Reads price, then the 0/1 marker, then the product type only when the marker is nonzero,
     * mirroring writeToParcel; both sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProductType.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        // A leading 0/1 marks whether the product type follows
        if (producttype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The product type writes its own data after the marker, and its CREATOR must read
            // exactly that back.
            producttype.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel): Purchase {
            return Purchase(parcel)
        }

        override fun newArray(size: Int): Array<Purchase?> {
            return arrayOfNulls(size)
        }
    }
}
