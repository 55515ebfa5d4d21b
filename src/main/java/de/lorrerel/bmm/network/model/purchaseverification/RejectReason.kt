/*
 * Lists the reasons a purchase can be rejected; Gson maps them by the given JSON names, and a
 * Parcel carries each as its constant name, which createFromParcel turns back into the same
 * constant.
 */
package de.lorrerel.bmm.network.model.purchaseverification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Rejection reasons
 */
enum class RejectReason : Parcelable {
    @SerializedName("ProductNotFound") ProductNotFound,
    @SerializedName("BudgetInsufficient") BudgetInsufficient,
    @SerializedName("BudgetNotConfigured") BudgetNotConfigured;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RejectReason> {
        override fun createFromParcel(parcel: Parcel): RejectReason {
            // A name matching no constant makes valueOf throw IllegalArgumentException, and a null
            // string fails at the !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RejectReason?> {
            return arrayOfNulls(size)
        }
    }

}
