package de.lorrerel.bmm.network.model.purchaseverification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Contains the purchase verification response of a back end service.
 * @param allowed Whether or not the contract or one-time payment is allowed to be processed
 * @param rejectreason The reason of rejection or "null" if the payment is "allowed"
 */
data class BmmPurchaseVerificationResponse(
    @SerializedName("allowed") val allowed: Boolean? = null,
    @SerializedName("rejectreason") val rejectreason: RejectReason? = null
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the reads follow writeToParcel: marker and
     * value for allowed, then marker and reject reason. For example, ints 1, 0, 0 decode to
     * allowed false with no reason.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) RejectReason.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence marker
        if (allowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel.writeInt(if (allowed) 1 else 0)
        }
        if (rejectreason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rejectreason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BmmPurchaseVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): BmmPurchaseVerificationResponse {
            return BmmPurchaseVerificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<BmmPurchaseVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
