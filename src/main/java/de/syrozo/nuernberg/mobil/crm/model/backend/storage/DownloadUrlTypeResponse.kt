/*
 * Metadata for one stored file, with mimeType read from the JSON key mimetype, its topic and an
 * optional array of related StorageFile entries.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class DownloadUrlTypeResponse(
    val id: UUID,
    val name: String,
    val sha1: String,
    val size: Int,
    @SerializedName("mimetype")
    val mimeType: String,
    val status: String,
    val topic: StorageServiceTopic,
    val files: Array<StorageFile>?
)
