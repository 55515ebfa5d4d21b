/*
 * Combines two state sources in one call: showDtAbo from the company state and the
 * account-connection expansion flag from the view state, both passed to
 * AccountFragment.renderDTAbo.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import de.syrozo.nuernbergmobil.account.view.model.AccountUiState
import de.syrozo.nuernbergmobil.account.view.model.CompanyAccountViewModel

internal class DtAboRenderer(private val fragment: AccountFragment) {

    fun render(
        uiState: CompanyAccountViewModel.CompanyAccountUiState,
        viewState: AccountUiState,
    ) {
        fragment.renderDTAbo(uiState.showDtAbo, viewState.isAccountConnectionExpanded)
    }
}
