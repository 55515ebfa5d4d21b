/*
 * Serializable holder for three optional strings, each defaulting to null when missing from input.
 */
package de.syrozo.core.auth.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class AboDetails(
    val email: String? = null,
    val legal: String? = null,
    val marketing: String? = null
)
