package de.syrozo.nuernbergmobil.account.view.model

/**
 * Returns a copy of the account UI state with showDialog replaced.
 */
private fun AccountUiState.accountViewModelState5(value: Boolean): AccountUiState =
    copy(showDialog = value)
