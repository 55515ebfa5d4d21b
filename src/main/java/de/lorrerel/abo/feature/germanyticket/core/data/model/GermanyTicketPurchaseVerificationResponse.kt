/*
 * Holds the server's verdict on whether a ticket purchase may go ahead, parsed from JSON by Gson.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a reply that lacks any key still parses.
 */
@Parcelize
data class GermanyTicketPurchaseVerificationResponse(
    @SerializedName("minpurchasedate")
    val minPurchaseDate: Date? = null,
    @SerializedName("outcome")
    val outcome: GermanyTicketPurchaseVerificationOutcome? = null,
    @SerializedName("purchasedenyreason")
    val purchaseDenyReason: PurchaseDenyReason? = null
) : Parcelable
