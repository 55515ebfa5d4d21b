/*
 * Writes each received Boolean into the view model's default-settings state, so the latest value
 * wins.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSettingCollector(
    private val viewModel: RoutesListViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel._isDefaultSettings.value = value
    }
}
