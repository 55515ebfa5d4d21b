/*
 * Holds the fields Gson reads from an infra abo response and lets the object travel in a Parcel.
 * writeToParcel and the parcel constructor share one layout: six strings, a flagged nullable
 * count, then userId. Adding or moving a field means changing both in step.
 */
package de.lorrerel.abo.feature.abo.data.model.infraabo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfraAboResponse(
    @SerializedName("bouncerkey")
    val bouncerKey: String? = null,
    @SerializedName("customernumber")
    val customerNumber: String? = null,
    @SerializedName("eticketnumber")
    val eTicketNumber: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("lastchange")
    val lastChange: String? = null,
    @SerializedName("redemptionid")
    val redemptionId: String? = null,
    @SerializedName("totalchanges")
    val totalChanges: Int? = null,
    @SerializedName("userid")
    val userId: String? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the flag is read just after redemptionId. A flag
     * of 0 gives null and reads nothing more; otherwise the next int is the count, so flag 1
     * followed by 3 gives totalChanges 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bouncerKey)
        parcel.writeString(customerNumber)
        parcel.writeString(eTicketNumber)
        parcel.writeString(id)
        parcel.writeString(lastChange)
        parcel.writeString(redemptionId)
        // presence flag followed by the value
        if (totalChanges == null) {
            // Only the flag is written for a null count, so a real count of 0 still reads back as
            // 0 and not as null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalChanges)
        }
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfraAboResponse> = object : Parcelable.Creator<InfraAboResponse> {
            override fun createFromParcel(parcel: Parcel): InfraAboResponse {
                return InfraAboResponse(parcel)
            }

            override fun newArray(size: Int): Array<InfraAboResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
