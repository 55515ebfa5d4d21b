/*
 * Waits 200 milliseconds, then hands a stream of purchase states to the shared process helper. It
 * passes along the ticket download use case, this effect flow as the target and
 * PurchaseEffectFactoryImpl.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.nuernbergmobil.ticketing.util.process
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel.PurchaseEffect
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel.PurchaseEffect.PurchaseEffectFactoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<PurchaseEffect>.processPayment(
    paymentFlow: Flow<State<BuyResponse>>,
    downloadTicket: DownloadTicket
) {
    // If the calling coroutine is cancelled during this pause, paymentFlow is never handed on.
    delay(200L)
    // The receiver shared flow itself is passed as this, and the call suspends until process
    // returns.
    paymentFlow.process(downloadTicket, this, PurchaseEffectFactoryImpl)
}
