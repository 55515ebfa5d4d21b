/*
 * Topic attached to an upload: a name plus a ContentFileTopic payload.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class StorageServiceTopic(
    @SerializedName("name") val name: String,
    @SerializedName("payload") val payload: ContentFileTopic
)
