/*
 * Signed URL given as a path plus an expiration held as an Int.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.storage

data class SignedUrl(
    val expiration: Int,
    val path: String
)
