/*
 * Returns a copy of the account UI state with selectedIndex replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState10(value: Int): AccountUiState =
    copy(selectedIndex = value)
