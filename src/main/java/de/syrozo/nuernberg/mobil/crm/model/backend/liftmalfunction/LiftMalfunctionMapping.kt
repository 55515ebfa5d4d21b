/*
 * Gson model linking a sapid string to a groupid UUID and an efanrbhf string, read from lowercase
 * JSON keys.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.liftmalfunction

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class LiftMalfunctionMapping(
    @SerializedName("sapid")
    val sapId: String,
    @SerializedName("groupid")
    val groupId: UUID,
    @SerializedName("efanrbhf")
    val efanrbhf: String
)
