/*
 * Gson body holding an optional user id string under the key userid.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("userid")
    val userid: String? = null
)
