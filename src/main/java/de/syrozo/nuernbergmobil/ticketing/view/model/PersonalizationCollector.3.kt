/*
 * Writes the emitted user's name and birthdate into the purchase option's personalization, or
 * clears it.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

private class PersonalizationCollector(private val viewModel: VoucherViewModel) :
    FlowCollector<State<UserInformation>> {

    override suspend fun emit(state: State<UserInformation>) {
        val user = state.data
        // States without data change nothing, so the last personalization stays in place.
        if (user != null)
            // When purchaseOption.value or its product is null, the safe calls give null and the
            // user's data is written.
            if (viewModel.purchaseOption.value?.product
                    ?.personalizationParam == null
            )
                viewModel.purchaseOptionRepository
                    .changePersonalization(
                        user.firstname, user.lastname, user.birthdate
                    )
            else
                viewModel.purchaseOptionRepository
                    .changePersonalization(null, null, null)
    }
}
