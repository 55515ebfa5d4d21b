/*
 * Turns each state into its isLoading flag and forwards it downstream. A null state counts as not
 * loading, so it sends false.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

class LoadingMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<State<*>?> {
    override suspend fun emit(value: State<*>?) {
        downstream.emit(value?.isLoading ?: false)
    }
}
