/*
 * Serializable holder for one email address; as a plain class, instances compare by identity.
 */
package de.syrozo.core.account.data.entity

import kotlinx.serialization.Serializable

@Serializable
class ForgotPassword(
    val email: String
)
