/*
 * One stored file variant: its type, read from "filetype", and signed URL.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class StorageFile(
    @SerializedName("filetype") val fileType: StorageFileType,
    val url: SignedUrl
)
