/*
 * Body of a subscription termination request, written by Gson under the keys in @SerializedName.
 * The reason reuses the view model's enum and may be null; the date is plain text.
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel

class GermanyTicketSubscriptionTerminationRequest(
    @SerializedName("contractId") val contractId: String,
    @SerializedName("terminationReason") val terminationReason: GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason?,
    @SerializedName("terminationDate") val terminationDate: String
)
