/*
 * Serializable payload carrying one required, non-null email string.
 */
package de.syrozo.core.auth.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserEmail(
    val email: String
)
