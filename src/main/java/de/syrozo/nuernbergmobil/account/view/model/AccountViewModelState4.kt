/*
 * Copies the account UI state, replacing countries with the given State of a country list.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country

private fun AccountUiState.accountViewModelState4(value: State<List<Country>>): AccountUiState =
    copy(countries = value)
