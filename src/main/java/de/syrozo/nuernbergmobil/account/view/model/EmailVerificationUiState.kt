/*
 * Immutable UI state for email verification, carrying only a loading flag.
 */
package de.syrozo.nuernbergmobil.account.view.model

data class EmailVerificationUiState(
    val isLoading: Boolean,
)
