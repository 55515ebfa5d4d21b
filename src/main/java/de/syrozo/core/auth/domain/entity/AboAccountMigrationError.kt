/*
 * Serializable error body with name, message and optional details.
 */
package de.syrozo.core.auth.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class AboAccountMigrationError(
    val name: String,
    val message: String,
    val data: AboDetails? = null
)
