/*
 * Carries an optional page number and page size for a request under the Gson keys page and
 * pagesize. It writes each value to a Parcel with a presence flag in front of it.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Paging(

    @field:SerializedName("page")
    val page: Int? = null,

    @field:SerializedName("pagesize")
    val pagesize: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * For page = 2 and pagesize = null the parcel holds 1, 2, 0. The constructor reads the flag
     * first, so a 0 yields null and no value is read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if(pagesize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pagesize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Paging> {

        override fun createFromParcel(parcel: Parcel) = Paging(parcel)

        override fun newArray(size: Int): Array<Paging?> {
            return arrayOfNulls(size)
        }
    }
}
