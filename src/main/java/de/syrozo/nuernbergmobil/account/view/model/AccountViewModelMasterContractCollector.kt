/*
 * Emits non-null master contract ids into the model's _masterContractId stream; a null value emits
 * nothing.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelMasterContractCollector(
    private val model: AccountViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let { model._masterContractId.emit(it) }
    }
}
