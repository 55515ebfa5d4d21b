/*
 * Id-label pair used in Gson payloads and passed between Android components as a Parcelable.
 * writeToParcel and the Creator must handle the fields in the same order, id then label.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SelectOption(
    @field:SerializedName("id")
    val id: UUID,
    @field:SerializedName("label")
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The UUID is written as a Serializable, so it has to be read back with readSerializable and
     * cast.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.id)
        out.writeString(this.label)
    }

    class Creator: Parcelable.Creator<SelectOption> {
        /**
         * The !! makes a null label read throw rather than build an option without a label.
         */
        override fun createFromParcel(parcel: Parcel): SelectOption = SelectOption(
            id = parcel.readSerializable() as UUID,
            label = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SelectOption?> = Array(size){null}
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectOption> = Creator()
    }
}
