/*
 * Returns a copy of the account UI state with isVisible replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState9(value: Boolean): AccountUiState =
    copy(isVisible = value)
