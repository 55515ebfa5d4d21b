/*
 * Copies each login state into the view model's loggedIn value, then sends a reload signal only
 * when the state is REGISTERED.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInCollector(
    private val model: VoucherViewModel
) : FlowCollector<LoginState> {

    override suspend fun emit(value: LoginState) {
        model.loggedIn.value = value

        if (value == LoginState.REGISTERED) {
            model.reloadState.emit(Unit)
        }
    }

}
