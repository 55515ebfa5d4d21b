/*
 * Holds a master contract reference (an id, a StringSearch code and an organization id) for Gson
 * and for Android Parcels. writeToParcel and the private parcel constructor use the same order of
 * id, code and organization id, and CREATOR forwards to that constructor.
 */
package de.lorrerel.bmm.network.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.shared.network.model.query.StringSearch

data class MasterContract(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("code")
    val code: StringSearch? = null,
    @SerializedName("organizationid")
    val organizationId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(id)
            // writeParcelable stores the class along with the code and handles null itself, so no
            // separate flag is written.
            writeParcelable(code, flags)
            writeString(organizationId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterContract> {
        override fun createFromParcel(parcel: Parcel): MasterContract {
            return MasterContract(parcel)
        }

        override fun newArray(size: Int): Array<MasterContract?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        code = parcel.readParcelable(MasterContract::class.java.classLoader),
        organizationId = parcel.readString()
    )
}
