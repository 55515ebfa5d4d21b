/*
 * Carries a card or subscription number, birth date, IBAN suffix and dry-run switch for a loyalty
 * connect call. Gson names each field for JSON, and the parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package de.lorrerel.abo.feature.abo.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * dryRun has no default, so every caller must pass it, unlike the three nullable strings.
 */
data class LoyaltyConnectRequest(
    @SerializedName("subscriptionnumberorcardnumber")
    val subscriptionOrCardNumber: String? = null,
    @SerializedName("birthdate")
    val birthDate: String? = null,
    @SerializedName("ibansuffix")
    val ibanSuffix: String? = null,
    @SerializedName("dryrun")
    val dryRun: Boolean
) : Parcelable {
    /**
     * dryRun travels as an int, and any nonzero value reads back as true, matching the 1 or 0
     * written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionOrCardNumber)
        parcel.writeString(birthDate)
        parcel.writeString(ibanSuffix)
        parcel.writeInt(if (dryRun) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyConnectRequest> = object : Parcelable.Creator<LoyaltyConnectRequest> {
            override fun createFromParcel(parcel: Parcel): LoyaltyConnectRequest {
                return LoyaltyConnectRequest(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyConnectRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
