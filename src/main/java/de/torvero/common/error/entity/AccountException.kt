/*
 * Sealed hierarchy of account errors; each data subclass overrides message, letting callers match
 * every case exhaustively with when.
 */
package de.torvero.common.error.entity

sealed class AccountException(message: String?): RuntimeException(message) {
    data class IbanRequiredError(override val message: String?): AccountException(message)
    data class PasswordPolicyNotMet(override val message: String?): AccountException(message)
    data class InvalidInputError(override val message: String?): AccountException(message)
}
