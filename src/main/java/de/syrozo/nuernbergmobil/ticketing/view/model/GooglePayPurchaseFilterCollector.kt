/*
 * Splits the Google Pay billing name and writes first and last name into the purchase option
 * repository, then either forwards the JSON or emits an invalid-name effect and drops it.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.common.util.isValidFirstName
import de.syrozo.core.common.util.isValidLastName

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

import org.json.JSONObject

// Stores the payer's name from the Google Pay billing address (unless a personalization already
// provides one) and only passes the payment data on if a usable name was set.
class GooglePayPurchaseFilterCollector(
    private val downstream: FlowCollector<JSONObject>,
    private val viewModel: PurchaseViewModel,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>,
) : FlowCollector<JSONObject> {
    override suspend fun emit(value: JSONObject) {
        // Reads paymentMethodData.info.billingAddress.name; org.json throws a JSONException if any
        // level is missing, even when a personalization would supply the names.
        val fullName = value.getJSONObject("paymentMethodData")
            .getJSONObject("info")
            .getJSONObject("billingAddress")
            .getString("name")
        val (firstName, lastName) = with(viewModel) { fullName.splitToNames() }
        val existingFirstName = viewModel.personalization.value?.firstName
        val existingLastName = viewModel.personalization.value?.lastName
        // Personalization names are used only when both are non-null; with just one set, both
        // fields come from the billing name and are validated.
        if (existingFirstName != null && existingLastName != null) {
            viewModel.purchaseOptionRepository.changeFirstName(existingFirstName)
            viewModel.purchaseOptionRepository.changeLastName(existingLastName)
        } else if (!firstName.isValidFirstName() || !lastName.isValidLastName()) {
            // Only the effect is emitted here, and the return drops the item, so the downstream
            // collector never receives it.
            channel.emit(PurchaseViewModel.PurchaseEffect.InvalidName)
            return
        } else {
            viewModel.purchaseOptionRepository.changeFirstName(firstName)
            viewModel.purchaseOptionRepository.changeLastName(lastName)
        }
        downstream.emit(value)
    }
}
