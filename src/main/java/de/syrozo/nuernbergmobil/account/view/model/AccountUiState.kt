/*
 * Holds an immutable snapshot of the account screen: loading flags, user and country data wrapped
 * in State, one expanded flag per collapsible section, and a scroll position.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.UserInformation

data class AccountUiState(
    val isLoading: Boolean,
    val isProfileImageLoading: Boolean,
    val userInformation: State<UserInformation>?,
    val countries: State<List<Country>>?,
    val isMyAccountExpanded: Boolean,
    val isAccountConnectionExpanded: Boolean,
    val isContactExpanded: Boolean,
    val isSettingsExpanded: Boolean,
    val isInfoExpanded: Boolean,
    val scrollPosition: Int,
)
