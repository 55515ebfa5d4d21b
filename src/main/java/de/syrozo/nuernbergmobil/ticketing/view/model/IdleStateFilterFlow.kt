/*
 * Wraps a flow of user-information states so that its collectors receive only the idle ones.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateFilterFlow(
    private val upstream: Flow<State<UserInformation>>
) : Flow<State<UserInformation>> {

    override suspend fun collect(collector: FlowCollector<State<UserInformation>>) {
        // Each collection collects the upstream again, and nothing is buffered or shared between
        // collectors.
        upstream.collect(IdleStateFilterCollector(collector))
    }

}
