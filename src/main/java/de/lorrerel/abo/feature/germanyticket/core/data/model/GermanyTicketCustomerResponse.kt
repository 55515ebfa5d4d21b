/*
 * One page of customer results as Gson maps it: the entries plus paging counters, all nullable and
 * null when missing from the JSON.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import com.google.gson.annotations.SerializedName

data class GermanyTicketCustomerResponse(
  @SerializedName("data")
  val data: List<GermanyTicketCustomerEntry>? = null,
  @SerializedName("page")
  val page: Int? = null,
  @SerializedName("pagesize")
  val pageSize: Int? = null,
  @SerializedName("totalpagecount")
  val totalPageCount: Int? = null,
  @SerializedName("totalresultcount")
  val totalResultCount: Int? = null
)
