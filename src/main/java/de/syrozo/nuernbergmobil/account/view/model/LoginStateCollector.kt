/*
 * Stores each login state in the view model, then sends a Unit on reloadChannel. The state is
 * stored first, so the reload signal follows the new value.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStateCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        viewModel._loginState.emit(value)
        viewModel.reloadChannel.emit(Unit)
    }
}
