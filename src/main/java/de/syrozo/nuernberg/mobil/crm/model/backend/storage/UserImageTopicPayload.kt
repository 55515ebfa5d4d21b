/*
 * ContentFileTopic payload naming a user by UUID, which Gson reads and writes under the JSON key
 * "userid".
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UserImageTopicPayload(
    @SerializedName("userid") override val id: UUID
) : ContentFileTopic()
