package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.shared.network.model.query.UuidSearch

import kotlinx.parcelize.Parcelize

/**
 * A search object for the user billing cycle model
 */
@Parcelize
data class UserBillingCycleSearch (

    @SerializedName("id")
    val id: UuidSearch? = null,

    @SerializedName("billingcycleid")
    val billingcycleid: UuidSearch? = null,

    @SerializedName("mastercontractuserid")
    val mastercontractuserid: UuidSearch? = null

) : Parcelable
