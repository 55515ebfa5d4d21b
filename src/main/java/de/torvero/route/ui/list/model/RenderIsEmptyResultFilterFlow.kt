/*
 * Narrows an upstream ModalType flow to one type by wrapping each downstream collector in
 * RenderIsEmptyResultFilterCollector.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RenderIsEmptyResultFilterFlow(
    private val upstream: Flow<SectionedRoute.ModalType>,
    private val type: SectionedRoute.ModalType
) : Flow<SectionedRoute.ModalType> {
    override suspend fun collect(collector: FlowCollector<SectionedRoute.ModalType>) {
        // Each collect collects the upstream anew, and no state is shared between collectors.
        upstream.collect(RenderIsEmptyResultFilterCollector(collector, type))
    }
}
