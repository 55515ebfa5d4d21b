/*
 * Holds one page of billing-cycle search results, filled by Gson from the JSON keys in the
 * annotations, and lets Android pass it between components as a Parcelable. writeToParcel writes a
 * presence flag for the item list, then the item count and each item, then the four paging numbers
 * as Serializable values. createFromParcel reads the same values back in the same order, so any
 * change to one method must be made to the other.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class UserBillingCycleSearchResult(
    @SerializedName("data")
    val resultData: List<UserBillingCycleSearchResultItem>?,
    @SerializedName("page")
    val page: BigDecimal,
    @SerializedName("pagesize")
    val pagesize: BigDecimal,
    @SerializedName("totalpagecount")
    val totalpagecount: BigDecimal,
    @SerializedName("totalresultcount")
    val totalresultcount: BigDecimal): Parcelable {

    companion object CREATOR : Parcelable.Creator<UserBillingCycleSearchResult> {
        override fun createFromParcel(parcel: Parcel) = UserBillingCycleSearchResult(
            // presence flag, then item count
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let {
                    // The list starts with capacity equal to the count, and the loop adds items
                    // until its size reaches that count. A count of 3 reads three items in a row
                    // from the parcel, and a count of 0 gives an empty list rather than null.
                    ArrayList<UserBillingCycleSearchResultItem>(it).apply {
                        while(size < it) add(UserBillingCycleSearchResultItem.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal)

        override fun newArray(size: Int) = arrayOfNulls<UserBillingCycleSearchResult>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null apart from empty.
        resultData?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // The paging numbers are read back with non-null BigDecimal casts, in exactly this order.
        parcel.writeSerializable(page)
        parcel.writeSerializable(pagesize)
        parcel.writeSerializable(totalpagecount)
        parcel.writeSerializable(totalresultcount)
    }
}
