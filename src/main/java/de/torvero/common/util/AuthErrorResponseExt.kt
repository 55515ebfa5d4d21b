/*
 * Classifies an AuthErrorResponse by substring checks on its error, error_description or
 * errorMessage text; a null field is read as empty, so it never matches.
 */
package de.torvero.common.util

import de.torvero.common.auth.error.AuthErrorResponse

fun AuthErrorResponse.isAccountNotSetupError(): Boolean = (error_description ?: "").contains("Account is not fully set up")

fun AuthErrorResponse.invalidCredentials(): Boolean = (error_description ?: "").contains("Invalid user credentials")

/**
 * Both parts must match: an invalid_grant error alone is not enough unless the description also
 * says the account is disabled.
 */
fun AuthErrorResponse.inAccountDisabled(): Boolean = (error ?: "").contains("invalid_grant") && (error_description ?: "").contains("Account disabled")

fun AuthErrorResponse.inUserDisabled(): Boolean = (error_description ?: "").contains("User disabled")

fun AuthErrorResponse.invalidPassword(): Boolean = (errorMessage?: "").contains("invalidPasswordExistingMessage")

fun AuthErrorResponse.isAlreadyRegistered(): Boolean = (errorMessage?: "").contains("User exists with same email")

fun AuthErrorResponse.invalidGrant(): Boolean = (error ?: "").contains("invalid_grant")
