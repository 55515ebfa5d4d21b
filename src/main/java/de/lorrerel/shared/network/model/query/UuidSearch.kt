/*
 * Describes a UUID equality query that Gson serializes as type and $eq, and that goes through a
 * parcel as a string followed by the UUID in Java serialized form.
 */
package de.lorrerel.shared.network.model.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UuidSearch(
    @SerializedName("type")
    val type: String,
    @SerializedName("\$eq")
    val dollarEq: UUID
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UuidSearch> {
            // Reads type first and then the UUID, cast from readSerializable, to match the write
            // order.
            override fun createFromParcel(parcel: Parcel) = UuidSearch(
                parcel.readString()!!,
                parcel.readSerializable()!! as UUID
            )

            override fun newArray(size: Int): Array<UuidSearch?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeSerializable(dollarEq)
    }
}
