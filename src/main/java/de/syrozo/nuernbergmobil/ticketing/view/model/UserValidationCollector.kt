/*
 * Turns user-validation results into the view model's missingUserData flag.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.FlowCollector

private class UserValidationCollector(private val viewModel: VoucherViewModel) :
    FlowCollector<Result<UserValidationEffect>> {

    override suspend fun emit(value: Result<UserValidationEffect>) {
        // A failed result leaves the flag unchanged, so the previous value stays.
        if (value.isSuccess) {
            val effect = value.getOrThrow()
            // Any effect other than MissingData sets the flag to false.
            viewModel.missingUserData.value =
                effect is UserValidationEffect.MissingData
        }
    }
}
