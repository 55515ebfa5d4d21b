/*
 * Request that pairs an array of file UUIDs with the StorageFileType to fetch.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import java.util.UUID

data class DownloadUrlTypeRequest(
    val ids: Array<UUID>,
    val type: StorageFileType
)
