/*
 * Ignores the value of each collected modal type and, on every emission, renders the emptiness
 * flag fixed at construction through renderIsEmpty.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RenderIsEmptyResultCollector(
    private val model: RoutesListViewModel,
    private val isEmpty: Boolean
) : FlowCollector<SectionedRoute.ModalType> {
    override suspend fun emit(value: SectionedRoute.ModalType) {
        model.renderIsEmpty(isEmpty)
    }
}
