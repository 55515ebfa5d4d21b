/*
 * Reply to an upload request, read by Gson: file id, status, name, variant type from "filetype",
 * signed URL and a nullable topic.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class RequestUploadResponse(val id: UUID, val status: String, val name: String, @SerializedName("filetype") val fileType: StorageFileType, val url: SignedUrl, val topic: StorageServiceTopic? = null)
