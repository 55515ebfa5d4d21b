package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Confirms that the file with this id has been put to its signed upload URL.
 */
data class AcknowledgeUploadRequest(
    @SerializedName("id") val id: UUID
)
