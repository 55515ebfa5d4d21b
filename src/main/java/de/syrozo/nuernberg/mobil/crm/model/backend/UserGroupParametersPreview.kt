/*
 * Preview with an optional type and text, parceled by hand for Android. The nullable previewType
 * is written as an int flag, followed by the type's own parcel data when it is present. The
 * Creator reads back the same layout in the same order.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserGroupParametersPreview(
    @field:SerializedName("previewtype")
    val previewType: Previewtypes?,
    val text: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 marks a missing type and 1 means its data follows. For example, a null type with
        // text "Hi" writes 0 and then "Hi".
        if(this.previewType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.previewType.writeToParcel(out, flags)
        }
        out.writeString(this.text)
    }

    class Creator: Parcelable.Creator<UserGroupParametersPreview> {
        /**
         * Arguments are evaluated in order, so the flag and type are read before text, matching
         * the write order.
         */
        override fun createFromParcel(parcel: Parcel): UserGroupParametersPreview = UserGroupParametersPreview(
            previewType = if(parcel.readInt() == 0) null else Previewtypes.CREATOR.createFromParcel(parcel),
            text = parcel.readString()
        )

        override fun newArray(size: Int): Array<UserGroupParametersPreview?> = Array(size){null}
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupParametersPreview> = Creator()
    }
}
