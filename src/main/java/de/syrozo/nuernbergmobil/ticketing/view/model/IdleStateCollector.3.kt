/*
 * Passes on only the user-information states whose isIdle() check is true to the wrapped
 * collector, and drops the rest without any signal.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

private class IdleStateCollector(private val collector: FlowCollector<State<UserInformation>>) :
    FlowCollector<State<UserInformation>> {

    override suspend fun emit(value: State<UserInformation>) {
        if (value.isIdle())
            collector.emit(value)
    }
}
