/*
 * Applies a payment-type choice to the purchase by setting the order-check options and pushing a
 * value onto the view model's shared purchase flow.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.payment.domain.entity.TicketPaymentType

class ChangePurchasePayment(
    private val type: TicketPaymentType?,
    private val model: PurchaseViewModel
) {
    suspend operator fun invoke() {
        if (type != null) {
            model.purchaseOptionRepository.changeCheckSimilarOrders(true)
            model.purchaseOptionRepository.changeCheckOpenOrders(true)
            model.purchaseSharedFlow.emit(type)
        } else {
            model.purchaseOptionRepository.changeCheckSimilarOrders(false)
            model.purchaseOptionRepository.changeCheckOpenOrders(false)

            val history = model.purchaseSharedFlow.replayCache
            if (history.isNotEmpty()) {
                model.purchaseSharedFlow.emit(history.last())
            }
        }
    }
}
