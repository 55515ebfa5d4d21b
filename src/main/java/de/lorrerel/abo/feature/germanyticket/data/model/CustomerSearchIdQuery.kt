package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

/**
 * Exact match on the user id: {"$eq": …}.
 */
class CustomerSearchIdQuery(
    @SerializedName("\$eq") val eq: String?
)
