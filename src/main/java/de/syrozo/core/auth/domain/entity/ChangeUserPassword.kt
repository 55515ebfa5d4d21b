/*
 * Serializable request body holding the current password, a new password and its confirmation.
 */
package de.syrozo.core.auth.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserPassword(
    val currentPassword: String,
    val newPassword: String,
    val confirmation: String
)
