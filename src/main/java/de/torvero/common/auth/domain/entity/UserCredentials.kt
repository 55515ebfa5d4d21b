/*
 * Serializable holder mapping credential names to their string values.
 */
package de.torvero.common.auth.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserCredentials (
    val credentials: HashMap<String, String>
)
