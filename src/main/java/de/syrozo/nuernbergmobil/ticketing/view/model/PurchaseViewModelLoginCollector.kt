/*
 * Stores each login state in the view model and asks for a reload once the user is REGISTERED.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelLoginCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<LoginState> {
    override suspend fun emit(state: LoginState) {
        viewModel.loggedIn.value = state
        if (state == LoginState.REGISTERED) viewModel.reloadState.emit(Unit)
    }
}
