/*
 * Possible states of a user profile, which Gson reads and writes as the lowercase strings
 * anonymous, normal and deleted.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.user

import com.google.gson.annotations.SerializedName

enum class UserProfileStateEnum(val value: String) {
    @SerializedName("anonymous")
    anonymous("anonymous"),
    @SerializedName("normal")
    normal("normal"),
    @SerializedName("deleted")
    deleted("deleted"),
}
