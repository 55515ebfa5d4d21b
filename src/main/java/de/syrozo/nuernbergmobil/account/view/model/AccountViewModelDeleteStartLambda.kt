/*
 * Sets the model's loading flag to true when a delete flow starts, before any result arrives.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelDeleteStartLambda(
    private val model: AccountViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        model._loading.value = true
    }
}
