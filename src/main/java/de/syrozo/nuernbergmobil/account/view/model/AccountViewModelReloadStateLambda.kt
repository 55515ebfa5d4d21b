/*
 * Emits exactly one idle State with null data to the collector and returns, so observers start
 * from an empty state.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelReloadStateLambda {

    suspend operator fun invoke(collector: FlowCollector<State<UserInformation>>) {
        collector.emit(State.idle(null))
    }
}
