/*
 * Maps a purchase state to the view model's price LiveData, emitted as a flow.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.asFlow

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.json.JSONObject

class GooglePayPurchaseFlatMapLatest(private val viewModel: PurchaseViewModel) {

    // Whatever the state, switches to the current price updates.
    suspend fun invoke(collector: FlowCollector<Any?>, value: State<JSONObject>) {
        // The asFlow stream does not complete on its own, so this call suspends until the
        // collecting coroutine is cancelled.
        collector.emitAll(viewModel.price.asFlow())
    }
}
