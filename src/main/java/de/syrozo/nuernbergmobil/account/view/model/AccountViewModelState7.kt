/*
 * Returns a copy of the account UI state with isDeleting replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState7(value: Boolean): AccountUiState =
    copy(isDeleting = value)
