/*
 * Wraps a flow of user-information states and overrides collection so that states failing isIdle
 * are dropped before they reach the collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class FilteredStateFlow(private val flow: Flow<State<UserInformation>>) :
    Flow<State<UserInformation>> by flow {
    /**
     * Flow's only member is collect, so this override replaces the delegated behaviour entirely.
     */
    override suspend fun collect(collector: FlowCollector<State<UserInformation>>) {
        // Only idle states are passed on
        flow.collect {
            if (it.isIdle())
                collector.emit(it)
        }
    }
}
