/*
 * Wraps an integer state in a StateEffect and emits it on the given shared effect flow. The emit
 * call may suspend until the flow can accept the value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.MutableSharedFlow

internal class PurchaseViewModelStateIntEffect(private val
                                               channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>) {
    suspend fun emit(state: State<Int>) {
        channel.emit(PurchaseViewModel.PurchaseEffect.StateEffect(state))
    }
}
