/*
 * Turns each modal UI state into true when its data is null or holds no routes, and false
 * otherwise.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.FlowCollector

class ModalStateEmptyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<RoutesListUiState.ModalUiState> {
    override suspend fun emit(value: RoutesListUiState.ModalUiState) {
        collector.emit(value.data?.routes.isNullOrEmpty())
    }
}
