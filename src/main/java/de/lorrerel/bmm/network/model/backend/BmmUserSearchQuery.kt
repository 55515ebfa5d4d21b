/*
 * Wraps an optional MasterContractUser as the query part of a user search, serialised by Gson
 * under masterContractUser and parcelable through CREATOR. The writer puts an int flag before the
 * nested user, and the Parcel constructor reads that flag first to decide whether to rebuild it.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BmmUserSearchQuery(
        @SerializedName("masterContractUser")
        val masterContractUser: MasterContractUser? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BmmUserSearchQuery> {
        override fun createFromParcel(parcel: Parcel) = BmmUserSearchQuery(parcel)
        override fun newArray(size: Int): Array<BmmUserSearchQuery?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null
                else MasterContractUser.CREATOR.createFromParcel(parcel)
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (masterContractUser != null) {
            parcel.writeInt(1)
            masterContractUser.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
