/*
 * Returns a copy of the account UI state with isSaving replaced.
 */
package de.syrozo.nuernbergmobil.account.view.model

private fun AccountUiState.accountViewModelState6(value: Boolean): AccountUiState =
    copy(isSaving = value)
