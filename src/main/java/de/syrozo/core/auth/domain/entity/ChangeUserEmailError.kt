/*
 * Serializable error shape whose name, message and data strings must all be present when decoded.
 */
package de.syrozo.core.auth.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserEmailError(
    val name: String,
    val message: String,
    val data: String,
)
