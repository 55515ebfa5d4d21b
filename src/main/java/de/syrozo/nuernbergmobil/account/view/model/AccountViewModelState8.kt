/*
 * Returns a copy of the account UI state with isEnabled replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState8(value: Boolean): AccountUiState =
    copy(isEnabled = value)
