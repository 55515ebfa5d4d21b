/*
 * After a 200 ms pause, sends the NoLastName purchase effect through the shared effect flow.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

internal class NoLastNameEffectJob(
    private val effectChannel: MutableSharedFlow<VoucherViewModel.PurchaseEffect>
) {

    suspend operator fun invoke() {
        delay(200)
        // This suspends while a subscriber's buffer is full.
        effectChannel.emit(VoucherViewModel.PurchaseEffect.NoLastName)
    }

}
