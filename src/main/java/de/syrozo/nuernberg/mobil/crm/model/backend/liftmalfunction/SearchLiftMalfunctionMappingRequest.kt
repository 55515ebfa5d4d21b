/*
 * Search request whose only criterion, sapid, Gson leaves out when it is null.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.liftmalfunction

import com.google.gson.annotations.SerializedName

data class SearchLiftMalfunctionMappingRequest(
    @SerializedName("sapid")
    val sapid: String? = null
)
