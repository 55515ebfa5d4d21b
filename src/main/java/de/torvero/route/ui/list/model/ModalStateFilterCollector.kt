/*
 * Forwards only settled modal states, meaning those neither loading nor carrying an error; all
 * others are silently dropped.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.FlowCollector

class ModalStateFilterCollector(
    private val collector: FlowCollector<RoutesListUiState.ModalUiState>
) : FlowCollector<RoutesListUiState.ModalUiState> {
    override suspend fun emit(value: RoutesListUiState.ModalUiState) {
        if(value.isLoading.not() && value.error == null){
            collector.emit(value)
        }
    }
}
