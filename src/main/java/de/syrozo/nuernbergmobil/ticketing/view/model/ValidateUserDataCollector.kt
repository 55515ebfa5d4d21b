/*
 * Sets the view model's missingUserData flag from user validation results.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.validation.domain.entity.UserValidationEffect

import kotlinx.coroutines.flow.FlowCollector

internal class ValidateUserDataCollector(private val viewModel: PurchaseViewModel) : FlowCollector<Result<UserValidationEffect>> {
    override suspend fun emit(value: Result<UserValidationEffect>) {
        // A failed result is ignored and the flag keeps its old value; a MissingData effect sets
        // it true, and any other successful effect sets it false.
        value.onSuccess { effect ->
            viewModel.missingUserData.value = when (effect) {
                is UserValidationEffect.MissingData -> true
                else -> false
            }
        }
    }
}
