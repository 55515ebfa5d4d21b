/*
 * Search filter whose groupid and mappingid are strings, not UUIDs; Gson omits whichever is null.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion

import com.google.gson.annotations.SerializedName

data class SearchLineMalfunctionMappingGroupRequestFilter(
    @SerializedName("groupid")
    val groupid: String? = null,
    @SerializedName("mappingid")
    val mappingid: String? = null
)
