/*
 * Holds a billing-cycle-state filter that Gson maps to the keys type, $eq and $in, and lets it
 * pass between Android components as a Parcelable. writeToParcel lays out the type string, the $eq
 * state, a count, then each $in state. The Parcel constructor must read the same fields in exactly
 * that order, and CREATOR routes unparceling to it.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BillingCycleStateSearch (
    @SerializedName(value = "type")
    val type: String,

    @SerializedName(value = "\$eq")
    val dollarEq: BillingCycleState,

    @SerializedName(value = "\$in")
    val dollarIn: List<BillingCycleState>

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BillingCycleState.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<BillingCycleState>(size).also { list ->
                for (i in 0 until size) {
                    list.add(BillingCycleState.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // No presence flag comes before $eq because the field is non-null.
        dollarEq.writeToParcel(parcel, flags)
        parcel.writeInt(dollarIn.size)
        for (state in dollarIn) {
            state.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCycleStateSearch> {
        override fun createFromParcel(parcel: Parcel): BillingCycleStateSearch {
            return BillingCycleStateSearch(parcel)
        }

        override fun newArray(size: Int): Array<BillingCycleStateSearch?> {
            return arrayOfNulls(size)
        }
    }
}
