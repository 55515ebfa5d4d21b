/*
 * Writes every loading flag it receives into the view model's _loading holder, so the latest value
 * replaces the previous one.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._loading.value = value
    }
}
