/*
 * Request body that names a user by id, with an optional image id string.
 */
package de.lorrerel.shared.network.model.user

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UserProfileImageChangeRequest(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("imageid")
    val imageid: String? = null
)
