/*
 * Turns a flow of list UI states into a flow of the modal state for one type, which emits null
 * whenever that type is absent.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.route.ui.list.model.RoutesListUiState.ModalUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModalUiStateByTypeFlow(
    private val source: Flow<RoutesListUiState>,
    private val modalType: ModalType
) : Flow<ModalUiState?> {
    override suspend fun collect(collector: FlowCollector<ModalUiState?>) {
        source.collect(ModalUiStateByTypeCollector(collector, modalType))
    }
}
