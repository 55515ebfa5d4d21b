/*
 * Maps each upstream State to its isLoading Boolean and emits that to the wrapped collector, one
 * value per state.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelLoadingMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<State<*>> {

    override suspend fun emit(value: State<*>) {
        collector.emit(value.isLoading)
    }
}
