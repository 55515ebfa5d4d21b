/*
 * Holds a date-time comparison filter whose optional bounds Gson maps to $eq, $ne, $lt, $lte, $gt
 * and $gte, next to a type string. Unset bounds stay null, so a caller can pass only the operators
 * it needs. Parceling writes the type and then all six bounds as serialized objects in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.DateTimeTz

import java.io.Serializable

data class DateTimeSearch (
    @SerializedName(value = "type")
    val type: String,

    @SerializedName(value = "\$eq")
    val eq: DateTimeTz? = null,

    @SerializedName(value = "\$ne")
    val ne: DateTimeTz? = null,

    @SerializedName(value = "\$lt")
    val lt: DateTimeTz? = null,

    @SerializedName(value = "\$lte")
    val lte: DateTimeTz? = null,

    @SerializedName(value = "\$gt")
    val gt: DateTimeTz? = null,

    @SerializedName(value = "\$gte")
    val gte: DateTimeTz? = null

) : Parcelable {
    /**
     * Each readSerializable result is cast back to DateTimeTz?, so a slot that was written as null
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as DateTimeTz?,
        parcel.readSerializable() as DateTimeTz?,
        parcel.readSerializable() as DateTimeTz?,
        parcel.readSerializable() as DateTimeTz?,
        parcel.readSerializable() as DateTimeTz?,
        parcel.readSerializable() as DateTimeTz?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // All six slots are written even when empty, which keeps every later position aligned with
        // the reader.
        parcel.writeSerializable(eq as Serializable?)
        parcel.writeSerializable(ne as Serializable?)
        parcel.writeSerializable(lt as Serializable?)
        parcel.writeSerializable(lte as Serializable?)
        parcel.writeSerializable(gt as Serializable?)
        parcel.writeSerializable(gte as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateTimeSearch> {
        override fun createFromParcel(parcel: Parcel): DateTimeSearch {
            return DateTimeSearch(parcel)
        }

        override fun newArray(size: Int): Array<DateTimeSearch?> {
            return arrayOfNulls(size)
        }
    }
}
