package de.lorrerel.bmm.network.model.purchaseverification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Container for all information needed for BmmServices to verify a contract
 * @param mastercontractid The id for the contract that was signed between the user and a publisher
 * @param purchase The purchase to verify, or "null" if none is given
 */
data class BmmPurchaseVerificationRequest(
    @SerializedName("mastercontractid")
    val mastercontractid: String? = null,
    @SerializedName("purchase")
    val purchase: Purchase? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: the contract id, then the 0/1 marker, then
     * the purchase only when the marker is nonzero. Changing either side alone misaligns every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Purchase.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mastercontractid)
        // A leading 0/1 marks whether the nested purchase follows
        if (purchase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchase.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BmmPurchaseVerificationRequest> {
        override fun createFromParcel(parcel: Parcel): BmmPurchaseVerificationRequest {
            return BmmPurchaseVerificationRequest(parcel)
        }

        override fun newArray(size: Int): Array<BmmPurchaseVerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
