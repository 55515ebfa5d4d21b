/*
 * Error payload Gson reads from JSON, holding an integer "code" and a "message" string.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
