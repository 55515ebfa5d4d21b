/*
 * Carries the optional end date of a terminated subscription, parsed from JSON and parcelable.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class GermanyTicketTermination(
    @SerializedName("terminationdate")
    val terminationDate: Date? = null
) : Parcelable
