/*
 * Wraps one customer record, which Gson reads from the "customerdata" key.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import com.google.gson.annotations.SerializedName

data class GermanyTicketCustomerEntry(@SerializedName("customerdata") val data: GermanyTicketCustomer)
