/*
 * Adapts a flow of State values into a flow of loading flags: each collect call collects the
 * source flow and routes its states through AccountViewModelLoadingMapCollector.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelLoadingMapFlow(
    private val flow: Flow<State<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AccountViewModelLoadingMapCollector(collector))
    }
}
