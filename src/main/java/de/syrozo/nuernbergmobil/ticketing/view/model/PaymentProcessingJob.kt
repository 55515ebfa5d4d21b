/*
 * Waits 200 ms, then passes the payment state flow, the view model's ticket download and the
 * effect flow to the process helper, which builds its effects with the purchase-effect factory.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.nuernbergmobil.ticketing.util.process
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PaymentProcessingJob(
    private val paymentFlow: Flow<State<BuyResponse>>,
    private val model: VoucherViewModel,
    private val effectChannel: MutableSharedFlow<VoucherViewModel.PurchaseEffect>,
) {

    suspend operator fun invoke() {
        // If the job is cancelled during this pause, the payment flow is never processed.
        delay(200)
        paymentFlow.process(
            model.downloadTicket,
            effectChannel,
            VoucherViewModel.PurchaseEffect.PurchaseEffectFactoryImpl
        )
    }

}
