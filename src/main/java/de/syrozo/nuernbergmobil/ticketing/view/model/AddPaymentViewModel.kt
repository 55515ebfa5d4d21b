/*
 * Turns payment redirect URLs into repository results. The prefix match ignores case. Add-payment
 * redirects go to PaymentProviderRepository and ticketing redirects to PurchaseRepository's 3-D
 * Secure result. Each is marked successful when "success" appears anywhere in the URL.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AddPaymentViewModel @Inject constructor(
    private val repository: PaymentProviderRepository,
    private val purchaseRepository: PurchaseRepository,
):ViewModel() {

    /**
     * The Boolean returns at once, before the coroutine finishes. Only the payment prefix yields
     * true; the ticketing prefix is still processed but yields false, like an unmatched URL.
     * finished runs after the repository call.
     */
    fun handleRedirect(redirectUrl: String, finished: () -> Unit) = if (redirectUrl.startsWith("vag://de.syrozo.nuernbergmobil/payment", true)) {
        viewModelScope.launch {
            repository.setAddPaymentResult(redirectUrl.contains("success", true))
            finished()
        }
        true
    } else if (redirectUrl.startsWith("vag://de.syrozo.nuernbergmobil/ticketing", true)) {
        viewModelScope.launch {
            purchaseRepository.set3DSecureResult(redirectUrl.contains("success", true))
            finished()
        }
        false
    } else {
        false
    }
}
