/*
 * Serializable error body whose three text fields are optional and default to null.
 */
package de.syrozo.core.account.data.error

import kotlinx.serialization.Serializable

@Serializable
data class AccountErrorResponse(
    val name: String? = null,
    val message: String? = null,
    val errorMessage: String? = null
)
