/*
 * Gson request body pairing an upload's name with its storage topic.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class RequestUploadRequest(
    @SerializedName("name") val name: String,
    @SerializedName("topic") val topic: StorageServiceTopic
)
