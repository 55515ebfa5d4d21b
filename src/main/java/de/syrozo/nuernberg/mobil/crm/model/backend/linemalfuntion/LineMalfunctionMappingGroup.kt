/*
 * Gson link between a groupid and a mappingid, which can also embed both full records.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * mapping and group stay null when the JSON lacks those keys.
 */
data class LineMalfunctionMappingGroup(
    @SerializedName("groupid")
    val groupid: UUID,
    @SerializedName("mappingid")
    val mappingid: UUID,
    @SerializedName("mapping")
    val mapping: LineMalfunctionMapping? = null,
    @SerializedName("group")
    val group: Group? = null
)
