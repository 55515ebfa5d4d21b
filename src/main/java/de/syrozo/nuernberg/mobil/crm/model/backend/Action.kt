package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

/**
 * A permission in the scopes of IdPerms.
 */
enum class Action {
    @SerializedName("create") create,
    @SerializedName("read") read,
    @SerializedName("update") update,
    @SerializedName("delete") delete
}
