/*
 * Topic filter whose name and payload are both optional and default to null.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class Topicquery(
    @SerializedName("name") val name: String? = null,
    @SerializedName("payload") val payload: Payload? = null
)
