/*
 * Content part request carrying the ids of the chosen options under selectedoptionids, with
 * version defaulting to 1.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SelectedOptionsPartRequest(
    val type: String,
    val version: Int = 1,
    @field:SerializedName("selectedoptionids")
    val selectedOptionIds: List<UUID>
)  : CreateContentPartRequest()
