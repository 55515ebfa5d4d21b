/*
 * Wraps a downstream collector and forwards only states whose isIdle flag is true; every other
 * emission is dropped.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

class IdleStateCollector(
    private val collector: FlowCollector<State<UserInformation>>
) : FlowCollector<State<UserInformation>> {

    override suspend fun emit(value: State<UserInformation>) {
        if (value.isIdle) collector.emit(value)
    }

}
