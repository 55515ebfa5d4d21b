/*
 * Passes every SectionedRoute downstream as a copy labelled with this collector's modal type.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector

class FetchRoutesCollector(
    private val downstream: FlowCollector<SectionedRoute>,
    private val modalType: ModalType,
) : FlowCollector<SectionedRoute> {
    
    override suspend fun emit(value: SectionedRoute) {
        // Any modal type already set on value is replaced.
        downstream.emit(value.copy(modalType = modalType))
    }
}
