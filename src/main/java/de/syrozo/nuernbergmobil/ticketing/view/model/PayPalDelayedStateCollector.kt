/*
 * Delays each State item by 200 milliseconds, then passes it on, unless it is State.Error, which
 * becomes an InvalidStudent effect on the channel instead.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PayPalDelayedStateCollector<T>(
    private val collector: FlowCollector<T>,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-State item throws ClassCastException here, before any delay.
        value as State<*>
        delay(200)

        if (value is State.Error<*>) {
            channel.emit(
                PurchaseViewModel.PurchaseEffect.InvalidStudent(value.error)
            )
        } else {
            collector.emit(value)
        }
    }
}
