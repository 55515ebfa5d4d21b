/*
 * FlowCollector that renders each emitted AccountUiState by handing it to
 * AccountFragment.renderUiState.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import de.syrozo.nuernbergmobil.account.view.model.AccountUiState
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(private val fragment: AccountFragment) :
    FlowCollector<AccountUiState> {
    override suspend fun emit(value: AccountUiState) {
        fragment.renderUiState(value)
    }
}
