/*
 * Bundles the optional filters of a user billing cycle search: user billing cycle ids, a master
 * contract user and a billing cycle search. UserBillingCycleSearchRequest wraps it with paging and
 * projection.
 */
package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.bmm.network.model.backend.MasterContractUser

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBillingCycleSearchQuery (

    @SerializedName("userbillingcycle")
    val userbillingcycle: UserBillingCycleSearch? = null,

    @SerializedName("mastercontractuser")
    val mastercontractuser: MasterContractUser? = null,

    @SerializedName("billingcycle")
    val billingcycle: BillingCycleSearch? = null

) : Parcelable
