/*
 * Maps each emitted list of modal UI states to the type of its first selected entry, emitting null
 * when none is selected or the list is empty.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentModalTypeCollector(
    private val collector: FlowCollector<SectionedRoute.ModalType?>,
) : FlowCollector<List<RoutesListUiState.ModalUiState>> {
    override suspend fun emit(value: List<RoutesListUiState.ModalUiState>) {
        collector.emit(value.firstOrNull { it.isSelected }?.type)
    }
}
