/*
 * Bundles paging and a user search query into one Gson request body that can also be passed
 * through Parcels. Each of the two nullable parts is written as an int flag followed, when the
 * flag is 1, by its own parcel data; the constructor reads them in the same paging-then-query
 * order.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BmmUserSearchRequest(
        @SerializedName("paging")
        val paging: Paging? = Paging(0, 10),
        @SerializedName("query")
        val query: BmmUserSearchQuery? = BmmUserSearchQuery()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BmmUserSearchRequest> {
        override fun createFromParcel(parcel: Parcel) = BmmUserSearchRequest(parcel)
        override fun newArray(size: Int): Array<BmmUserSearchRequest?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null
                else Paging.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().let {
                if (it == 0) null
                else BmmUserSearchQuery.CREATOR.createFromParcel(parcel)
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paging != null) {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (query != null) {
            parcel.writeInt(1)
            query.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
