/*
 * Describes one subscription as parsed from JSON: owner, status, optional contract and termination
 * data, plus a display state derived from the contract.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class GermanyTicketSubscriptionData(

    @SerializedName("userid")
    val userId: String,

    @SerializedName("status")
    val status: GermanyTicketSubscriptionStatus,

    @SerializedName("subscriberbirthdate")
    val subscriberBirthdate: Date? = null,

    @SerializedName("id")
    val id: String,

    @SerializedName("contractdata")
    val contract: GermanyTicketContractData? = null,

    @SerializedName("terminationdata")
    val termination: GermanyTicketTermination? = null,

) : Parcelable {

    /**
     * Rebuilt on every read and not written into the parcel; with no contract, validFrom is null
     * and validSpan shows "-".
     */
    val state: UiState
        get() = UiState(
            validFrom = contract?.validFrom(),
            validSpan = contract?.validSpan() ?: "-",
        )

    class UiState(
        val validFrom: String?,
        val validSpan: String,
    )
}
