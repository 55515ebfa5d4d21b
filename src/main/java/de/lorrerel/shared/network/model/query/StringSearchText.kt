/*
 * Holds a free-text search term, which Gson serializes under the $search key; it is written to a
 * parcel as a single string nested inside StringSearch.
 */
package de.lorrerel.shared.network.model.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StringSearchText(
    @SerializedName("\$search")
    val search: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StringSearchText> {
            // The non-null assertion fails if the parcel holds a null string, because search is
            // non-null.
            override fun createFromParcel(parcel: Parcel) = StringSearchText(parcel.readString()!!)
            override fun newArray(size: Int): Array<StringSearchText?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(search)
    }
}
