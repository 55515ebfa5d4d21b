/*
 * Lists the verification fields a form may ask for. Gson maps them to lowercase keys, while the
 * parcel holds the constant's own name.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class VerificationFieldKey: Parcelable {

    @SerializedName("birthdate")
    Birthdate,

    @SerializedName("firstname")
    Firstname,

    @SerializedName("lastname")
    Lastname;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationFieldKey> {
        /**
         * Expects the exact constant name that writeToParcel wrote, such as Birthdate rather than
         * birthdate. Any other string makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = VerificationFieldKey.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<VerificationFieldKey?> {
            return arrayOfNulls(size)
        }
    }
}
