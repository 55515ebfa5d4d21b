/*
 * On each collect, passes every source modal state through ModalStateFilterCollector, so only
 * states that are not loading and have no error reach the collector.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModalStateFilterFlow(
    private val sourceFlow: Flow<RoutesListUiState.ModalUiState>
) : Flow<RoutesListUiState.ModalUiState> {
    override suspend fun collect(collector: FlowCollector<RoutesListUiState.ModalUiState>) {
        sourceFlow.collect(ModalStateFilterCollector(collector))
    }
}
