/*
 * Describes one input field's type, length limits and attachment type, as Gson reads them from the
 * JSON keys "type", "maxlength", "minlength" and "attachmenttype", and carries them through an
 * Android Parcel. writeToParcel writes the four nullable fields in declaration order. Each field
 * is a flag int (0 for null, 1 for present) followed by the value if present. CREATOR reads them
 * back in exactly that order, so the two must always change together.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InputType(

    @SerializedName("type")
    val inputTypeEnum: InputTypeEnum? = null,

    @SerializedName("maxlength")
    val maxLength: Int? = null,

    @SerializedName("minlength")
    val minLength: Int? = null,

    @SerializedName("attachmenttype")
    val attachmentType: AttachmentTypeEnum? = null,
    
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Every field gets its own flag, so a null in one field never shifts where the later
        // fields are read from.
        if (inputTypeEnum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            inputTypeEnum.writeToParcel(out, flags)
        }
        if (maxLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxLength)
        }
        if (minLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minLength)
        }
        if (attachmentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attachmentType.writeToParcel(out, flags)
        }
    }

    companion object {
        /**
         * Example: maxLength 200 with all other fields null writes 0, 1, 200, 0, 0, and reading
         * those ints back rebuilds the same object.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<InputType> {
            override fun createFromParcel(parcel: Parcel): InputType {
                // The arguments are evaluated left to right, so each readInt flag is consumed just
                // before its own value, mirroring the write order.
                return InputType(
                    if (parcel.readInt() == 0) null else InputTypeEnum.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else AttachmentTypeEnum.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<InputType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
