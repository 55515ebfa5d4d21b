/*
 * Search request that pairs an optional filter with an optional include section.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion

import com.google.gson.annotations.SerializedName

/**
 * Gson drops null fields, so a default instance serializes to {}.
 */
data class SearchLineMalfunctionMappingGroupRequest(
    @SerializedName("filter")
    val filter: SearchLineMalfunctionMappingGroupRequestFilter? = null,
    @SerializedName("include")
    val include: SearchLineMalfunctionMappingGroupRequestInclude? = null
)
