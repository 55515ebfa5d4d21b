/*
 * For each list UI state, forwards to the downstream collector its first modal entry of the given
 * type, or null when none matches.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.route.ui.list.model.RoutesListUiState.ModalUiState
import kotlinx.coroutines.flow.FlowCollector

class ModalUiStateByTypeCollector(
    private val downstream: FlowCollector<ModalUiState?>,
    private val modalType: ModalType
) : FlowCollector<RoutesListUiState> {
    override suspend fun emit(value: RoutesListUiState) =
        downstream.emit(value.modalUiStateList.firstOrNull { it.type == modalType })
}
