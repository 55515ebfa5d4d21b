/*
 * Builds the payment-options flow for a login state by requesting ticketing payment methods from
 * the view model's payment provider repository and wrapping them so each provider list becomes a
 * list-plus-selection pair.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.util.Pair

import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal class PaymentOptionsLoader(private val viewModel: PurchaseViewModel) {

  suspend operator fun invoke(
    it: LoginState
  ): Flow<State<Pair<List<PaymentProvider>, PaymentProvider?>>> {
    // The wrapper reads upstream only when it is collected itself.
    val upstream = viewModel.paymentProviderRepository.paymentMethodWithCompanyAccount("TICKETING", null)
    return PaymentOptionsMappedFlow(upstream)
  }
}
