/*
 * Receives each stored RouteSettings value and replaces the view model's whole state with its
 * initial UI state, now carrying that setting and a selected flag per default transport type.
 */
package de.torvero.route.ui.setting.model

import de.torvero.common.data.entity.RouteSettings

import kotlinx.coroutines.flow.FlowCollector

internal class RouteSettingCollector(private val viewModel: RouteSettingViewModel) :
    FlowCollector<RouteSettings> {
    override suspend fun emit(value: RouteSettings) {
        viewModel._state.value = viewModel.initialUiState.copy(
            setting = value,
            transportationTypes = viewModel.getDefaultTransportList().map { it to value.selectedTransportationTypes.contains(it) }
        )
    }
}
