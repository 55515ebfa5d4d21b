/*
 * Places the customer id filter under the JSON key "customer".
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

class CustomerSearchQuery(
    @SerializedName("customer") val customer: CustomerSearchId
)
