/*
 * Search projection whose three fields default to fixed string values.
 */
package de.lorrerel.shared.network.model.user

data class UserProfileSearchProjection(
    val perms: String = "permitted",
    val contactpostal: String = "all",
    val contactphone: String = "all"
)
