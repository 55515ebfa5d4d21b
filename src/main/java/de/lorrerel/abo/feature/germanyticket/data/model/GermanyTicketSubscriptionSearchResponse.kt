/*
 * Holds one page of contract search results, with Gson-mapped paging counters, and is Parcelable
 * through Parcelize. Every field is nullable and defaults to null, so a missing JSON key leaves
 * its field null.
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData

import kotlinx.parcelize.Parcelize

@Parcelize
data class GermanyTicketSubscriptionSearchResponse(
    @SerializedName("data")
    val data: List<GermanyTicketSubscriptionData>? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pagesize") val pageSize: Int? = null,
    @SerializedName("totalpagecount") val totalPageCount: Int? = null,
    @SerializedName("totalresultcount") val totalResultCount: Int? = null
) : Parcelable
