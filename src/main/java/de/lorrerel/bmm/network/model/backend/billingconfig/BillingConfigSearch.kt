/*
 * Holds the optional criteria for looking up billing configurations: ids, validfrom and validto
 * date-time criteria, and a billing-cycle state. It is sent through Gson and passed between
 * components as a Parcel. Two encodings are mixed. The UuidSearch fields use writeParcelable,
 * which records the class name so readParcelable can pick the creator. The other three write a 0/1
 * flag and then their own fields directly.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.shared.network.model.query.UuidSearch

data class BillingConfigSearch(

        @field:SerializedName("id")
        val id: UuidSearch? = null,

        @field:SerializedName("billingconfigid")
        val billingconfigid: UuidSearch? = null,

        @field:SerializedName("validfrom")
        val validfrom: DateTimeSearch? = null,

        @field:SerializedName("validto")
        val validto: DateTimeSearch? = null,

        @field:SerializedName("state")
        val state: BillingCycleStateSearch? = null) : Parcelable {

    /**
     * The order is id, billingconfigid, validfrom, validto, state. Reading in any other order
     * misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BillingConfigSearch::class.java.classLoader),
        parcel.readParcelable(BillingConfigSearch::class.java.classLoader),
        if (parcel.readInt() == 0) null else DateTimeSearch.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DateTimeSearch.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BillingCycleStateSearch.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * For a search with only validto set, the parcel holds a null entry for each id, flag 0, flag
     * 1 followed by validto's fields, and flag 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, flags)
        parcel.writeParcelable(billingconfigid, flags)
        if(validfrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validfrom.writeToParcel(parcel, flags)
        }
        if(validto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validto.writeToParcel(parcel, flags)
        }
        if(state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingConfigSearch> {

        override fun createFromParcel(parcel: Parcel) = BillingConfigSearch(parcel)

        override fun newArray(size: Int): Array<BillingConfigSearch?> {
            return arrayOfNulls(size)
        }
    }
}
