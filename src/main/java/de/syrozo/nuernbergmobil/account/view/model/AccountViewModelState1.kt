/*
 * Returns a copy of the account UI state with isLoading replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState1(value: Boolean): AccountUiState =
    copy(isLoading = value)
