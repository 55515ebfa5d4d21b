/*
 * Names the value kinds a verification field can hold, string or date, as Gson reads them. A
 * constant crosses a Parcel as its name string.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class VerificationFieldType: Parcelable {

    @SerializedName("string")
    String,

    @SerializedName("date")
    Date;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationFieldType> {
        /**
         * A null string fails the !! with a NullPointerException before valueOf runs.
         */
        override fun createFromParcel(parcel: Parcel) = VerificationFieldType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<VerificationFieldType?> {
            return arrayOfNulls(size)
        }
    }
}
