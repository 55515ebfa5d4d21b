package de.lorrerel.bmm.network.model.backend.billingconfig

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.bmm.network.model.backend.Paging

import kotlinx.parcelize.Parcelize

/**
 * A search request for the user billing cycle.
 */
@Parcelize
data class UserBillingCycleSearchRequest (

    @SerializedName("query")
    val query: UserBillingCycleSearchQuery,

    @SerializedName("paging")
    val paging: Paging = Paging(0, 1),

    @SerializedName("projection")
    val projection: BillingConfigSearchProjection = BillingConfigSearchProjection(ProductconfigProjectionEnum.all, BillingCyclePeriodProjectionEnum.all)

) : Parcelable
