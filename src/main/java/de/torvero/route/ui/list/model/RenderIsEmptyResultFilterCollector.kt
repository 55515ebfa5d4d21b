/*
 * Forwards to the wrapped collector only the ModalType values equal to the given type; all others
 * are dropped.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

class RenderIsEmptyResultFilterCollector(
    private val collector: FlowCollector<SectionedRoute.ModalType>,
    private val type: SectionedRoute.ModalType
) : FlowCollector<SectionedRoute.ModalType> {
    override suspend fun emit(value: SectionedRoute.ModalType) {
        // Values that do not match return at once.
        if (value == type) collector.emit(value)
    }
}
