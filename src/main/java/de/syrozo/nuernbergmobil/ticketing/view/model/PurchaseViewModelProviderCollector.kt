/*
 * Replaces the selected payment provider inside the view model's provider state while keeping the
 * existing provider list.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.util.Pair

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelProviderCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<PaymentProvider?> {
    override suspend fun emit(provider: PaymentProvider?) {
        // The pair is rebuilt from the current list, or an empty list when the pair is null, plus
        // the new provider.
        val state =
            viewModel.paymentProviders.value
                ?.mapDataIfPresent { Pair(it?.first ?: emptyList(), provider) }
        // When paymentProviders holds null, nothing is written.
        if (state != null)
            viewModel.paymentProviders.value = state
    }
}
