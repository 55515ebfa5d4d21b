/*
 * Gates a personalization stream before purchase: each incoming value is checked against the names
 * currently held in the view model, not against the value itself, then passed downstream or
 * replaced by an InvalidName effect.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.common.util.isValidFirstName
import de.syrozo.core.common.util.isValidLastName
import de.syrozo.core.ticketing.ticket.data.entity.Personalization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PaymentPurchaseFilterCollector(
    private val collector: FlowCollector<Personalization>,
    private val model: PurchaseViewModel,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) : FlowCollector<Personalization> {
    // Values are only forwarded when the stored name is valid; otherwise InvalidName is reported.
    override suspend fun emit(value: Personalization) {
        // Names are read from model.personalization at emit time and are null when none is stored;
        // the validators decide how null is judged.
        val firstName = model.personalization.value?.firstName
        val lastName = model.personalization.value?.lastName
        if (
            !firstName.isValidFirstName() ||
            !lastName.isValidLastName()
        ) {
            // On failure the value is dropped, so downstream never receives it for this emission.
            channel.emit(PurchaseViewModel.PurchaseEffect.InvalidName)
        } else {
            collector.emit(value)
        }
    }
}
