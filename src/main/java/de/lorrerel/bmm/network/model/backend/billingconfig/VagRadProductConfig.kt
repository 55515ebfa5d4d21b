/*
 * Holds one product configuration read from backend JSON through Gson's SerializedName keys, and
 * lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel work as a pair. Each nullable field is stored as a presence int
 * followed by its value, and the reader takes ints in the same field order. Adding, removing or
 * reordering a field must therefore change both sides together.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VagRadProductConfig(
    @SerializedName("producttype") val producttype: ProductType? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("hardlimitminutes") val hardlimitminutes: Int? = null,
    @SerializedName("userhardlimitminutes") val userhardlimitminutes: Int? = null,
    @SerializedName("priceperminute") val priceperminute: String? = null,
    @SerializedName("cargobikeenabled") val cargobikeenabled: Boolean? = null,
    @SerializedName("authorizationbufferminutes") val authorizationbufferminutes: Int? = null
) : Parcelable {
    /**
     * Presence flag 0 means null and 1 means a value follows. For example, enabled = false writes
     * 1 then 0, while enabled = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (producttype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The product type writes its own fields inline right after the flag, so the reader
            // must hand the parcel to ProductType.CREATOR at exactly this point.
            producttype.writeToParcel(parcel, flags)
        }
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (hardlimitminutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hardlimitminutes)
        }
        if (userhardlimitminutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userhardlimitminutes)
        }
        // There is no flag here because writeString records null by itself and readString returns
        // it, so the reader also skips a flag for this field.
        parcel.writeString(priceperminute)
        if (cargobikeenabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cargobikeenabled) 1 else 0)
        }
        if (authorizationbufferminutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authorizationbufferminutes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VagRadProductConfig> {
            // Each presence check must be read before its value, in writeToParcel's order. Any
            // nonzero boolean int reads back as true.
            override fun createFromParcel(parcel: Parcel): VagRadProductConfig {
                return VagRadProductConfig(
                    producttype = if (parcel.readInt() == 0) null else ProductType.CREATOR.createFromParcel(
                        parcel
                    ),
                    enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hardlimitminutes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    userhardlimitminutes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    priceperminute = parcel.readString(),
                    cargobikeenabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    authorizationbufferminutes = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VagRadProductConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
