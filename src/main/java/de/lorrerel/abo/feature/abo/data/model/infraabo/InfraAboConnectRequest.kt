/*
 * Carries a birth date and customer number for an infra abo connect call. Gson maps the fields to
 * lowercase JSON keys, and Parcelable lets Android components pass the object along. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package de.lorrerel.abo.feature.abo.data.model.infraabo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfraAboConnectRequest(
    @SerializedName("birthdate")
    val birthDate: String? = null,
    @SerializedName("customernumber")
    val customerNumber: String? = null
) : Parcelable {
    /**
     * Reads birthDate, then customerNumber, which is the order writeToParcel writes them; a null
     * string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(customerNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfraAboConnectRequest> = object : Parcelable.Creator<InfraAboConnectRequest> {
            override fun createFromParcel(parcel: Parcel): InfraAboConnectRequest {
                return InfraAboConnectRequest(parcel)
            }

            override fun newArray(size: Int): Array<InfraAboConnectRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
