/*
 * Holds a user's profile fields, mapped by Gson from lowercase JSON keys; every field except id
 * may be absent and defaults to null.
 */
package de.lorrerel.shared.network.model.user

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import java.util.UUID

data class UserProfileRelationsPersistent(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("birthdate")
    val birthDate: Date? = null,
    @SerializedName("firstname")
    val firstName: String? = null,
    @SerializedName("lastname")
    val lastName: String? = null,
    @SerializedName("imageid")
    val imageId: UUID? = null
)
