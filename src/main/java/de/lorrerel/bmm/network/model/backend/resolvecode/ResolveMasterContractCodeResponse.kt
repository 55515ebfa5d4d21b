/*
 * Holds the optional list of verification fields read from the JSON key "verificationfields".
 * writeToParcel and the parcel constructor must keep the same layout: an int flag (0 for null, 1
 * for present), then the element count, then each field's own data in list order.
 */
package de.lorrerel.bmm.network.model.backend.resolvecode

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.bmm.network.model.backend.BmmVerificationField

data class ResolveMasterContractCodeResponse(
        @SerializedName("verificationfields") val verificationFields : List<BmmVerificationField>? = null
) : Parcelable {
    // Reads a presence flag, then the element count and each field
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else List(parcel.readInt()) { parcelableCreator<BmmVerificationField>().createFromParcel(parcel) }) {
    }

    /**
     * Each field is written with its own writeToParcel and no class name. That is why the
     * constructor reads fields through the BmmVerificationField creator rather than
     * readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (verificationFields == null) {
            parcel.writeInt(0)
        } else {
            // For example, a two-element list writes 1, then 2, then field one, then field two. An
            // empty list writes 1 then 0.
            parcel.writeInt(1)
            parcel.writeInt(verificationFields.size)
            for (field in verificationFields) {
                field.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResolveMasterContractCodeResponse> {
        override fun createFromParcel(parcel: Parcel): ResolveMasterContractCodeResponse {
            return ResolveMasterContractCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResolveMasterContractCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
