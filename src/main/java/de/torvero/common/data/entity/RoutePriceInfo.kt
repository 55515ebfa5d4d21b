/*
 * Holds a route's optional transit price, bike price and used free minutes, serializable with
 * kotlinx and passable through Android Parcels. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so both must change together.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class RoutePriceInfo(
    val oepnvPriceInCents: Int? = 0,
    val bikePriceInCents: Int? = 0,
    val usedFreeMinutes: Int? = 0,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Each field is written as a presence flag followed by its value: null writes only 0,
            // while 150 writes 1 and then 150.
            if (oepnvPriceInCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(oepnvPriceInCents)
            }
            if (bikePriceInCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bikePriceInCents)
            }
            if (usedFreeMinutes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(usedFreeMinutes)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up by name when rebuilding
         * parcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoutePriceInfo> = Creator()
    }

    class Creator : Parcelable.Creator<RoutePriceInfo> {
        override fun createFromParcel(parcel: Parcel): RoutePriceInfo {
            // A nonzero flag means a value follows; a 0 flag yields null rather than the
            // constructor's default of 0.
            return RoutePriceInfo(
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                )
        }

        override fun newArray(size: Int): Array<RoutePriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
