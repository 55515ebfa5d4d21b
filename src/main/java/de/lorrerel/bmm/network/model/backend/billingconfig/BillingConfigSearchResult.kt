/*
 * Holds one page of billing-config search hits plus paging totals, as Gson reads them from the
 * keys data, page, pagesize, totalpagecount and totalresultcount. The list may be null, while the
 * four counters are non-null BigDecimal values. Both writeToParcel and createFromParcel follow one
 * layout: a presence int, then, if present, the item count and each item, then the four numbers as
 * serializables in fixed order.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class BillingConfigSearchResult (
        @SerializedName("data") val resultData: List<BillingConfigSearchResultItem>?,
        @SerializedName("page") val page: BigDecimal,
        @SerializedName("pagesize") val pagesize: BigDecimal,
        @SerializedName("totalpagecount") val totalpagecount: BigDecimal,
        @SerializedName("totalresultcount") val totalresultcount: BigDecimal
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0. An empty list is written as 1 then a size of 0, so
        // the two stay distinct after a round trip.
        if(resultData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            with (parcel) {
                writeInt(resultData.size)
                resultData.forEach { it.writeToParcel(this, flags) }
            }
        }
        parcel.writeSerializable(page)
        parcel.writeSerializable(pagesize)
        parcel.writeSerializable(totalpagecount)
        parcel.writeSerializable(totalresultcount)
    }

    companion object CREATOR : Parcelable.Creator<BillingConfigSearchResult> {
        override fun createFromParcel(parcel: Parcel): BillingConfigSearchResult {
            return BillingConfigSearchResult(
                    if(parcel.readInt() == 0) null else { with(parcel) { MutableList(readInt()) {BillingConfigSearchResultItem.CREATOR.createFromParcel(parcel)} } },
                    parcel.readSerializable() as BigDecimal,parcel.readSerializable() as BigDecimal,parcel.readSerializable() as BigDecimal,parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<BillingConfigSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
