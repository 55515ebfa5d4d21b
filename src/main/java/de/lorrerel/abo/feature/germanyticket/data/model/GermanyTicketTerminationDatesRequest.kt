/*
 * Gson body that asks for the termination dates of one contract.
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

class GermanyTicketTerminationDatesRequest(
    @SerializedName("contractId") val contractId: String
)
