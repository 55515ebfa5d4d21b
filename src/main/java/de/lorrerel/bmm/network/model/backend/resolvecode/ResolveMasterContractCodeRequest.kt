/*
 * Carries the single code sent to resolve a master contract. Gson writes it under the "code" key,
 * and the Parcelable members pass it between Android components as one string.
 */
package de.lorrerel.bmm.network.model.backend.resolvecode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResolveMasterContractCodeRequest(
        @SerializedName("code") val code : String
) : Parcelable {
    /**
     * Reads back the one string written by writeToParcel. The non-null assertion throws if that
     * slot holds null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResolveMasterContractCodeRequest> {
        override fun createFromParcel(parcel: Parcel): ResolveMasterContractCodeRequest {
            return ResolveMasterContractCodeRequest(parcel)
        }

        override fun newArray(size: Int): Array<ResolveMasterContractCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
