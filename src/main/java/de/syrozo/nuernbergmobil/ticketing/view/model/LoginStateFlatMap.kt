/*
 * A suspend function object shaped like a transform lambda that ignores the incoming login state
 * and forwards user-information emissions to the collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoginStateFlatMap(private val viewModel: PurchaseViewModel) :
    suspend (FlowCollector<Any?>, LoginState) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        value: LoginState
    ) {
        // emitAll suspends until the user-information flow completes.
        collector.emitAll(viewModel.userRepository.getUserInformation())
    }
}
