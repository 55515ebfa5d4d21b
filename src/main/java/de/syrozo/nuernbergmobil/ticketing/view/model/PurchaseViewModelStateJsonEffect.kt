/*
 * Wraps a JSONObject state in a StateEffect and emits it on the given shared effect flow. The emit
 * call may suspend until the flow accepts the value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.MutableSharedFlow

import org.json.JSONObject

internal class PurchaseViewModelStateJsonEffect(private val
                                               channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>) {
    suspend fun emit(state: State<JSONObject>) {
        channel.emit(PurchaseViewModel.PurchaseEffect.StateEffect(state))
    }
}
