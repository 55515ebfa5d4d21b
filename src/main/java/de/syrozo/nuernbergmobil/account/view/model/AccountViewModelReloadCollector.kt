/*
 * Calls model.reloadUserInfo once for every Unit emitted by the collected flow, so each update
 * signal causes one reload.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class AccountViewModelReloadCollector(
    private val model: AccountViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        model.reloadUserInfo()
    }
}
