/*
 * Top-level customer search body, nesting the filter under "query" for getCustomerData.
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

class CustomerSearchRequest(
    @SerializedName("query") val query: CustomerSearchQuery
)
