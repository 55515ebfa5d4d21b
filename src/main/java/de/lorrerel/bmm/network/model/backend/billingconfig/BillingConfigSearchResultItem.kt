/*
 * Holds one billing config search result, whose fields Gson maps from the JSON keys in the
 * annotations, and carries it across Android parcels. writeToParcel writes the two ids and two
 * dates as Serializable values and the hard limit as a string. It then writes each nested object
 * behind an int flag. createFromParcel reads the values back in exactly that order, so the two
 * methods must always change together. Nested objects are written through their own writeToParcel
 * and rebuilt through their CREATOR, so no class name is stored for them.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date

import java.util.UUID

data class BillingConfigSearchResultItem(
        @SerializedName("id")
        val id : UUID,
        @SerializedName("mastercontractid")
        val mastercontractid : UUID,
        @SerializedName("validfrom")
        val validfrom : Date?,
        @SerializedName("validto")
        val validto : Date?,
        @SerializedName("hardlimit")
        val hardlimit : String?,
        @SerializedName("productconfig")
        val productconfig : BillingConfigProductConfig?,
        @SerializedName("billingcycleperiod")
        val billingcycleperiod : BillingCyclePeriod? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeSerializable(this.mastercontractid)
        parcel.writeSerializable(this.validfrom)
        parcel.writeSerializable(this.validto)
        parcel.writeString(this.hardlimit)

        // A 1 flag means the nested product config's fields follow, and a 0 flag means null. The
        // reader treats any non-zero int as present.
        val currentProductConfig = productconfig
        if (currentProductConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentProductConfig.writeToParcel(parcel, flags)
        }

        // The same flag scheme applies here, and this flag must come after the product config's
        // data because the reader expects it there.
        val currentBillingCycleperiod = this.billingcycleperiod
        if (currentBillingCycleperiod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentBillingCycleperiod.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are read positionally. For example, if productconfig was null, the parcel holds
     * only a 0 at that point, so the next readInt is already the billing cycle period's flag.
     */
    companion object CREATOR : Parcelable.Creator<BillingConfigSearchResultItem> {
        override fun createFromParcel(parcel: Parcel): BillingConfigSearchResultItem {
            return BillingConfigSearchResultItem(
                    parcel.readSerializable() as UUID,
                    parcel.readSerializable() as UUID,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        BillingConfigProductConfig.CREATOR.createFromParcel(parcel)
                    } else null,
                    if (parcel.readInt() != 0) {
                        BillingCyclePeriod.CREATOR.createFromParcel(parcel)
                    } else null)
        }

        override fun newArray(size: Int): Array<BillingConfigSearchResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
