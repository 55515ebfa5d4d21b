/*
 * Copies the account UI state, replacing userInformation with the given State of user information.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

private fun AccountUiState.accountViewModelState3(value: State<UserInformation>): AccountUiState =
    copy(userInformation = value)
