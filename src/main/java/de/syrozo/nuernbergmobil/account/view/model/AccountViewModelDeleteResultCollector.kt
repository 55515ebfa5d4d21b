/*
 * Collects delete results into the view model: each result ends loading and forwards any failure
 * as a throwable, and only a success triggers renderDelete.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelDeleteResultCollector(
    private val model: AccountViewModel,
    private val renderDelete: () -> Unit
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        model._loading.value = false
        value.exceptionOrNull()?.let { model._throwable.emit(it) }
        if (value.isSuccess) {
            renderDelete()
        }
    }
}
