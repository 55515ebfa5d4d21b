/*
 * Given a login state, emits every value of the view model's user-information flow into the
 * collector, suspending until that flow completes.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoginStateToUserInformation(
    private val model: VoucherViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        value: LoginState
    ) {
        collector.emitAll(model.userRepository.getUserInformation())
    }

}
