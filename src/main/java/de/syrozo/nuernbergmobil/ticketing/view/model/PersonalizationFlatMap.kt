/*
 * A suspend function object shaped like a transform lambda that disregards the personalization
 * value and forwards login states from the view model's auth repository to the collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PersonalizationFlatMap(private val viewModel: PurchaseViewModel) :
    suspend (FlowCollector<Any?>, Personalization) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Personalization) {
        // This suspends until the login-state flow completes.
        collector.emitAll(viewModel.authRepository.loginState())
    }
}
