/*
 * Returns a copy of the account UI state with isLoggedIn replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState2(value: Boolean): AccountUiState =
    copy(isLoggedIn = value)
