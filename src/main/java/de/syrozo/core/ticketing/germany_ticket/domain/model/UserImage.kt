/*
 * Serializable image value with two flags; when fields are omitted, image and isWithImage default
 * to null and isAgreeImageUse to false.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserImage(
    val image: String? = null,
    val isWithImage: Boolean? = null,
    val isAgreeImageUse: Boolean = false,
)
