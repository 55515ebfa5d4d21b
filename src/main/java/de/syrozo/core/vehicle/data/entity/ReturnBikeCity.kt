package de.syrozo.core.vehicle.data.entity

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
class ReturnBikeCity : Parcelable {
    val alias: String = ""
    val places: List<ReturnBikePlace> = listOf()

    override fun describeContents() = 0

    // Only a marker is parcelled; the properties are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ReturnBikeCity> {
        override fun createFromParcel(parcel: Parcel): ReturnBikeCity {
            // Reads the marker int to mirror writeToParcel; the new object keeps its default empty
            // alias and places.
            parcel.readInt()
            return ReturnBikeCity()
        }

        override fun newArray(size: Int) = arrayOfNulls<ReturnBikeCity?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnBikeCity> = Creator()
    }
}
