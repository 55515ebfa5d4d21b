/*
 * Copies the user's first name, last name and birth date into the purchase option's
 * personalization when the current product has no personalization parameter.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelUserInfoCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<State<UserInformation?>> {
    override suspend fun emit(state: State<UserInformation?>) {
        // A state whose data is null ends the method without any change.
        val userInfo = state.data ?: return

        with(viewModel) {
            val purchaseOption = purchaseOption.value
            val product = purchaseOption?.product
            // The parameter counts as null when there is no purchase option or no product, so a
            // missing option also leads to the copy.
            val personalizationParam =
                if (purchaseOption != null && product != null) product.personalizationParam else null

            // A non-null parameter leaves the repository's personalization untouched.
            if (personalizationParam == null) {
                purchaseOptionRepository.changePersonalization(
                    firstName = userInfo.firstname,
                    lastName = userInfo.lastname,
                    birthday = userInfo.birthdate,
                )
            }
        }
    }
}
