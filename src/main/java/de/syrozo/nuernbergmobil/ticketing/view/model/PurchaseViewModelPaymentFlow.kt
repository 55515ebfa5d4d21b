/*
 * Maps a flow of amounts to a flow of launch results. Collecting it starts one Google Pay request
 * per amount, using the activity captured at construction.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.app.Activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPaymentFlow(
    private val flow: Flow<Int>,
    private val activity: Activity,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PurchaseViewModelPaymentCollector(collector, activity))
    }
}
