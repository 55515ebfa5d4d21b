/*
 * Wraps the single status Gson reads from a loyalty connect response. It parcels that status by
 * handing reading and writing entirely to the status type's own Parcelable format.
 */
package de.lorrerel.abo.feature.abo.data.model.loyalty

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.abo.feature.abo.core.data.ptnova.PtNovaLinkCreateStatusEnum

data class LoyaltyConnectResponse(
    @SerializedName("status")
    val status: PtNovaLinkCreateStatusEnum
) : Parcelable {
    /**
     * Reads the status with the status type's own creator, the counterpart of status.writeToParcel
     * below, so both sides share that type's layout.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<PtNovaLinkCreateStatusEnum>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags pass through unchanged, and nothing else is written, so the parcel holds only
        // the status.
        status.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyConnectResponse> = object : Parcelable.Creator<LoyaltyConnectResponse> {
            override fun createFromParcel(parcel: Parcel): LoyaltyConnectResponse {
                return LoyaltyConnectResponse(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyConnectResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
