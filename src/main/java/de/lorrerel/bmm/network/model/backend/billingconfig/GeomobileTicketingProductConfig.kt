/*
 * Holds per-product ticketing settings from JSON, all optional, and parcels them so that nulls
 * survive the round trip. Each nullable non-string field is preceded by an int flag, 0 for absent
 * and 1 for present. The constructor checks each flag before reading the value, in the same order
 * that writeToParcel writes them.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeomobileTicketingProductConfig (
    @SerializedName(value = "producttype")
    val producttype: ProductType? = null,

    @SerializedName(value = "enabled")
    val enabled: Boolean? = null,

    @SerializedName(value = "userhardlimit")
    val userhardlimit: String? = null

): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (producttype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            producttype.writeToParcel(parcel, flags)
        }
        // When set, the Boolean takes two ints: enabled=false writes 1 then 0 and reads back as
        // false, while null writes only 0.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(userhardlimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeomobileTicketingProductConfig> {
        override fun createFromParcel(parcel: Parcel): GeomobileTicketingProductConfig {
            return GeomobileTicketingProductConfig(parcel)
        }

        override fun newArray(size: Int): Array<GeomobileTicketingProductConfig?> {
            return arrayOfNulls(size)
        }
    }
}
