/*
 * A cold flow of the selected modal type: each collect runs the source through
 * CurrentModalTypeCollector, emitting one type or null per list.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentModalTypeFlow(
    private val source: Flow<List<RoutesListUiState.ModalUiState>>,
) : Flow<SectionedRoute.ModalType?> {
    override suspend fun collect(collector: FlowCollector<SectionedRoute.ModalType?>) {
        source.collect(CurrentModalTypeCollector(collector))
    }
}
