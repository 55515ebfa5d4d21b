package de.syrozo.nuernberg.mobil.crm.model.backend

/**
 * With no SerializedName, Gson uses the Kotlin property names as JSON keys.
 */
data class TextPartRequest(
    override val type: String,
    val value: String,
    override val version: Int = 1
): CreateContentPartRequest()
