/*
 * Emits a single State.idle with null data into the collector it is given, then returns without
 * emitting anything else.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateEmitter {
    suspend operator fun invoke(collector: FlowCollector<State<UserInformation>>) {
        collector.emit(State.idle(null))
    }
}
