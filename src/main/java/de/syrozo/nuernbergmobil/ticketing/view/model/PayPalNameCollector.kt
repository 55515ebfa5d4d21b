/*
 * Sets the purchase option's first and last name before passing each BraintreeResult downstream.
 * Personalization names win when both are present, and otherwise the PayPal account's names are
 * used if both pass validation. If neither source gives a valid pair, an InvalidName effect goes
 * to the channel and the result is not forwarded.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.common.util.isValidFirstName
import de.syrozo.core.common.util.isValidLastName
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity.BraintreeResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PayPalNameCollector(
    private val collector: FlowCollector<BraintreeResult>,
    private val viewModel: PurchaseViewModel,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) : FlowCollector<BraintreeResult> {

    override suspend fun emit(value: BraintreeResult) {
        // Personalization is read from its current value twice, and if only one of the two names
        // is set, the branch below falls back to the PayPal names for both.
        val pFirstName = viewModel.personalization.value?.firstName
        val pLastName = viewModel.personalization.value?.lastName

        if (pFirstName != null && pLastName != null) {
            // use personalization-data as first priority
            viewModel.purchaseOptionRepository.changeFirstName(pFirstName)
            viewModel.purchaseOptionRepository.changeLastName(pLastName)
        } else {
            // Pay-Pal-Account is the next correct instance
            val firstName = value.firstName
            val lastName = value.lastName

            if (firstName.isValidFirstName() && lastName.isValidLastName()) {
                viewModel.purchaseOptionRepository.changeFirstName(firstName)
                viewModel.purchaseOptionRepository.changeLastName(lastName)
            } else {
                // if there could not be found a valid name, just return
                channel.emit(
                    PurchaseViewModel.PurchaseEffect.InvalidName
                )

                return
            }
        }

        collector.emit(value)
    }
}
