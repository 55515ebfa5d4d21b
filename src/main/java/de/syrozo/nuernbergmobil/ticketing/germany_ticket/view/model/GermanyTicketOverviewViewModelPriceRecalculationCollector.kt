/*
 * On each PriceParamState emission, starts a price calculation in the view model's scope, reading
 * its inputs from the view model's own flows rather than from the emitted value.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class GermanyTicketOverviewViewModelPriceRecalculationCollector(
    private val viewModel: GermanyTicketOverviewViewModel
) : FlowCollector<PriceParamState> {
    override suspend fun emit(value: PriceParamState) {
        val purchaseLoading = viewModel._isPurchaseLoading.value

        if (purchaseLoading) return

        // Owner, payment info and valid-from date are required; if any is still null, the emission
        // is dropped.
        val owner = viewModel._owner.value ?: return
        val paymentInfo = viewModel._paymentInfo.value ?: return
        val validFrom = viewModel._validFrom.value ?: return

        // Launching lets emit return at once instead of waiting for the calculation to finish.
        viewModel.viewModelScope.launch {
            // The image is passed only when isWithImage is true; otherwise null is sent even if an
            // image is stored.
            viewModel.calculateGermanyTicketPrice(
                owner,
                viewModel._legalGuardian.value,
                paymentInfo,
                validFrom,
                if (viewModel._userImage.value?.isWithImage == true) viewModel._userImage.value?.image else null,
                viewModel._checkSimilarOrder.value,
                viewModel._checkOpenOrder.value
            )
        }
    }
}
