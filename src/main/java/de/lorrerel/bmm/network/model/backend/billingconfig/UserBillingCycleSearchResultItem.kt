/*
 * Describes one billing-cycle search result item, with UUID identifiers and three optional nested
 * objects, filled by Gson from the annotated JSON keys. writeToParcel writes the UUIDs as
 * Serializable values. Before each nested object it writes a flag, 1 or 0, and the object writes
 * its own fields only when the flag is 1. createFromParcel mirrors this sequence: UUID, UUID,
 * budget, UUID, config, period. Adding a field or reordering fields in one method breaks reading
 * unless the other method changes the same way.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class UserBillingCycleSearchResultItem(
    @SerializedName("billingcycleid")
    val billingcycleid: UUID? = null,
    @SerializedName("mastercontractuserid")
    val mastercontractuserid: UUID? = null,
    @SerializedName("productbudgetused")
    val productbudgetused: ProductBudget? = null,
    @SerializedName("id")
    val id: UUID? = null,
    @SerializedName("productconfig")
    val productconfig: BillingConfigProductConfig? = null,
    @SerializedName("billingcycleperiod")
    val billingcycleperiod: BillingCyclePeriod? = null): Parcelable {

    companion object CREATOR : Parcelable.Creator<UserBillingCycleSearchResultItem> {
        override fun createFromParcel(parcel: Parcel) = UserBillingCycleSearchResultItem(
            parcel.readSerializable() as UUID?,
            parcel.readSerializable() as UUID?,
            when (parcel.readInt()) {
                0 -> null
                else -> ProductBudget.CREATOR.createFromParcel(parcel)
            },
            parcel.readSerializable() as UUID?,
            when (parcel.readInt()) {
                0 -> null
                else -> BillingConfigProductConfig.CREATOR.createFromParcel(parcel)
            },
            when (parcel.readInt()) {
                0 -> null
                else -> BillingCyclePeriod.CREATOR.createFromParcel(parcel)
            })

        override fun newArray(size: Int) = arrayOfNulls<UserBillingCycleSearchResultItem>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // readSerializable returns a null UUID as null, and the UUID? cast keeps it nullable.
        parcel.writeSerializable(billingcycleid)
        parcel.writeSerializable(mastercontractuserid)
        // run returns the Unit from writeToParcel, which is not null, so the elvis branch writes 0
        // only when the field itself is null.
        productbudgetused?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(id)
        // Same flag pattern as the budget. It must come after id and before the period to match
        // the reader.
        productconfig?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        billingcycleperiod?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
