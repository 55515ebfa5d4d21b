/*
 * Holds the optional product config and billing cycle period of a single-user billing cycle search
 * result; either one may be null.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleUserBillingCycleSearchResultAllOf (

    @SerializedName("productconfig")
    val productconfig: BillingConfigProductConfig? = null,

    @SerializedName("billingcycle")
    val billingcycle: BillingCyclePeriod? = null

) : Parcelable
