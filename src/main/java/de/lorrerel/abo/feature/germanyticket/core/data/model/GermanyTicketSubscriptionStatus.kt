/*
 * Lists the lifecycle stages a subscription can report, mapped by Gson from the lowercase JSON
 * strings.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads a JSON value that matches no annotated name as null.
 */
@Parcelize
enum class GermanyTicketSubscriptionStatus: Parcelable {

    @SerializedName("preordered")
    Preordered,

    @SerializedName("ordered")
    Ordered,

    @SerializedName("active")
    Active,

    @SerializedName("terminating")
    Terminating,

    @SerializedName("terminated")
    Terminated

}
