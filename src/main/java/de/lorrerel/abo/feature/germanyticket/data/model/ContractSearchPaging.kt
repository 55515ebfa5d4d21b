/*
 * Optional page index and page size for a contract search DT.Query.
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

data class ContractSearchPaging(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pagesize") val pageSize: Int? = null
)
