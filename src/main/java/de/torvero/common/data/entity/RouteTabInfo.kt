/*
 * Carries four optional integer figures for a route tab: two prices in cents, used free minutes
 * and a duration. It can travel both as kotlinx.serialization data and as an Android Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one layout per field, in declaration order.
 * Adding, removing or reordering a field must therefore change both together, or every later read
 * is shifted.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RouteTabInfo(
    val oepnvPriceInCents: Int? = 0,
    val bikePriceInCents: Int? = 0,
    val usedFreeMinutes: Int? = 0,
    val durationInMinutes: Int? =0,
) : Parcelable{
    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag (0 = null, 1 = set) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (oepnvPriceInCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oepnvPriceInCents)
        }
        if (bikePriceInCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bikePriceInCents)
        }
        if (usedFreeMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(usedFreeMinutes)
        }
        if (durationInMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationInMinutes)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteTabInfo> = object : Parcelable.Creator<RouteTabInfo> {
            // Reads the fields in constructor order; each let reads a flag and only reads a value
            // when the flag is nonzero, so the ints 0, 1, 250, 0, 1, 12 give null, 250, null, 12.
            override fun createFromParcel(parcel: Parcel): RouteTabInfo {
                return RouteTabInfo(
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<RouteTabInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
