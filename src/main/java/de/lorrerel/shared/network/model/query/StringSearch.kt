/*
 * Describes a string query condition that Gson serializes under the keys type, $eq and $text, and
 * that Parcelable writes and rebuilds field by field in a fixed order.
 */
package de.lorrerel.shared.network.model.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StringSearch(
    @SerializedName("type")
    val type: String,
    @SerializedName("\$eq")
    val eq: String? = null,
    @SerializedName("\$text")
    val text: StringSearchText? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StringSearch> {
            override fun createFromParcel(parcel: Parcel) = StringSearch(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else StringSearchText.CREATOR.createFromParcel(parcel)!!
            )

            override fun newArray(size: Int): Array<StringSearch?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(eq)
        // A 0 or 1 flag comes before the nested search so the reader knows whether one follows;
        // createFromParcel reads the fields in this same order, so reordering either side breaks
        // decoding.
        if (text == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }
    }
}
