/*
 * Carries two optional BigDecimal minute counts, filled by Gson from the annotated JSON keys, and
 * moves them through an Android Parcel. writeToParcel writes minutesused and then minutesreserved
 * as Serializable values, and createFromParcel reads them back in that order.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class VagRadProductBudget(
    @SerializedName("minutesused")
    val minutesused: BigDecimal?,
    @SerializedName("minutesreserved")
    val minutesreserved: BigDecimal?): Parcelable {

    companion object CREATOR : Parcelable.Creator<VagRadProductBudget> {
        override fun createFromParcel(parcel: Parcel) = VagRadProductBudget(
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?)

        override fun newArray(size: Int) = arrayOfNulls<VagRadProductBudget>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null values are written as well, so both fields are always present in the parcel in this
        // order.
        parcel.writeSerializable(minutesused)
        parcel.writeSerializable(minutesreserved)
    }
}
