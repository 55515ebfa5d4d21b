/*
 * Content part request holding a type and a text value, with version defaulting to 1.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

data class TextPartRequest(
    val type: String,
    val value: String,
    val version: Int = 1
): CreateContentPartRequest()
