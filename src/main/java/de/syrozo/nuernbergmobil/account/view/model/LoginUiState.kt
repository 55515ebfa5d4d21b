/*
 * Immutable UI state for login, holding only whether a request is loading.
 */
package de.syrozo.nuernbergmobil.account.view.model

data class LoginUiState(
    val isLoading: Boolean,
)
