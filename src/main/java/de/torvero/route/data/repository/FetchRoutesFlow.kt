/*
 * Wraps a SectionedRoute flow so that FetchRoutesCollector gives each item this flow's modal type
 * before the caller receives it.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRoutesFlow(
    private val source: Flow<SectionedRoute>,
    private val modalType: ModalType
) :
    Flow<SectionedRoute> {
    override suspend fun collect(collector: FlowCollector<SectionedRoute>) {
        // Source is collected again on every collect call.
        source.collect(FetchRoutesCollector(collector, modalType))
    }
}
