/*
 * Copies each Boolean it collects into the view model's canNavigateData, so a flow drives
 * navigation state.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class CanNavigateCollector(
    private val viewModel: PersonalDataViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.canNavigateData.value = value
    }
}
