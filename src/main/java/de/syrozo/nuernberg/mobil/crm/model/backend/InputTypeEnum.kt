/*
 * Maps the JSON strings "number" and "text" to constants through SerializedName. It parcels a
 * constant as its name string.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class InputTypeEnum (val value: String) : Parcelable {

    @SerializedName("number")
    number("number"),

    @SerializedName("text")
    text("text");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The stored name is what createFromParcel passes to valueOf, so renaming a constant breaks
     * reading parcels written under the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputTypeEnum> {
            override fun createFromParcel(parcel: Parcel): InputTypeEnum {
                // valueOf throws on an unknown name, and the !! throws if the parcel holds a null
                // string.
                return InputTypeEnum.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InputTypeEnum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
