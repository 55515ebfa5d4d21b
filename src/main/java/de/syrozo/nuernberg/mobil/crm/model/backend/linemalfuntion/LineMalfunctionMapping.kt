/*
 * Gson model of a mapping that LineMalfunctionMappingGroup can embed in its mapping field.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * All five fields are non-null and have no defaults, so each JSON key is expected.
 */
data class LineMalfunctionMapping(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("missid")
    val missid: String,
    @SerializedName("statusid")
    val statusid: String
)
