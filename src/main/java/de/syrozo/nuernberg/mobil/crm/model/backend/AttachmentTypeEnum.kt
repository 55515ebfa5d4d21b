/*
 * Lists the attachment kinds, with `image` as the only constant, and maps it to its JSON string
 * through Gson. The enum is made Parcelable by writing its constant name and reading it back.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class AttachmentTypeEnum(private val value: String) : Parcelable {
    @SerializedName(value = "image")
    image("image");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentTypeEnum> {
        override fun createFromParcel(parcel: Parcel): AttachmentTypeEnum {
            // Reverses writeToParcel by looking up the constant by its name; a null or unknown
            // name throws.
            return AttachmentTypeEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AttachmentTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    fun getValue(): String {
        return this.value
    }
}
