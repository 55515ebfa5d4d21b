/*
 * Flags for a line-malfunction search include; Gson leaves null fields out of the JSON by default.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion

import com.google.gson.annotations.SerializedName

data class SearchLineMalfunctionMappingGroupRequestInclude(
    @SerializedName("group")
    val group: Boolean? = null,
    @SerializedName("mapping")
    val mapping: Boolean? = null,
)
