/*
 * Describes a search filter for master-contract-user records. Each property is an optional
 * criterion that Gson names by its SerializedName key, and the class can flatten itself into an
 * Android Parcel so the filter can move between components. The Parcel constructor reads fields in
 * the same order writeToParcel writes them, so adding or reordering a field means changing both.
 */
package de.lorrerel.bmm.network.model.backend

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.shared.network.model.query.StringSearch
import de.lorrerel.shared.network.model.query.UuidSearch

data class MasterContractUser(

    @field:SerializedName("status")
    val status: BmmStatus? = null,

    @field:SerializedName("id")
    val id: UuidSearch? = null,

    @field:SerializedName("userid")
    val userid: UuidSearch? = null,

    @field:SerializedName("mastercontractid")
    val mastercontractid: UuidSearch? = null,

    @field:SerializedName("bouncerkey")
    val bouncerkey: StringSearch? = null
) : Parcelable {

    /**
     * Reads status as a presence flag followed by its body. The four search fields go through
     * readParcelable, which takes its type from each constructor parameter.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BmmStatus>().createFromParcel(parcel),
        parcel.readParcelable(MasterContractUser::class.java.classLoader),
        parcel.readParcelable(MasterContractUser::class.java.classLoader),
        parcel.readParcelable(MasterContractUser::class.java.classLoader),
        parcel.readParcelable(MasterContractUser::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means no status follows. Flag 1 means the status's own fields come right after
        // it.
        if(status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(id, flags)
        parcel.writeParcelable(userid, flags)
        parcel.writeParcelable(mastercontractid, flags)
        parcel.writeParcelable(bouncerkey, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterContractUser> {

        override fun createFromParcel(parcel: Parcel) = MasterContractUser(parcel)

        override fun newArray(size: Int): Array<MasterContractUser?> {
            return arrayOfNulls(size)
        }
    }
}
