/*
 * Maps a flow of modal states to a flow of booleans through ModalStateEmptyCollector, giving true
 * whenever a state lacks data or routes.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModalStateMapFlow(
    private val sourceFlow: Flow<RoutesListUiState.ModalUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(ModalStateEmptyCollector(collector))
    }
}
