/*
 * Gson model that pairs a version with a map from scope keys to Action arrays.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class IdPerms (
  @SerializedName("version") val version: Int,
  @SerializedName("scope") val scope: Map<String, Array<Action>>,
)
