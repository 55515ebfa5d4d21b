package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The backend answers content/create with the id of the new content.
 */
data class CreateContentResponse(
    @SerializedName("id") val id: UUID
)
