/*
 * Lists the backend group states and makes them Parcelable by hand: a constant is written as its
 * name and read back through valueOf.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * State of a group on the backend. "new" is a Kotlin keyword, hence new_.
 */
@SuppressLint("ParcelCreator")
enum class GroupState : Parcelable {
    @SerializedName("new") new_,
    @SerializedName("active") active,
    @SerializedName("closed") closed;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The written string is the Kotlin name, such as new_, not the JSON value "new".
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupState> {
            override fun createFromParcel(parcel: Parcel): GroupState {
                // The !! and valueOf throw if the parcel holds no string or a name that is not in
                // this enum.
                return GroupState.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GroupState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
