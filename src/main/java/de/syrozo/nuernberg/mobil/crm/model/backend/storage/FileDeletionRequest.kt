package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Deletes the stored file with this id.
 */
data class FileDeletionRequest(
    @SerializedName("id") val id: UUID
)
