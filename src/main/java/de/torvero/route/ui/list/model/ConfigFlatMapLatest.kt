/*
 * Builds the route-list loading stream as an extension on a pair collector. The repository config
 * is turned into a route flow, and every resulting pair of modal type and state is emitted
 * downstream.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take

internal class ConfigFlatMapLatest(
    private val viewModel: RoutesListViewModel
) {

    suspend operator fun FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>.invoke(
        mode: LoadingMode
    ) {
        // take(1) reads the config only once, so later config emissions do not restart loading.
        val config = viewModel.routeRepository.config()
            .take(1)
            .flatMapLatest { route ->
                RouteFlatMapLatest(viewModel, mode) flowFor route
            }

        emitAll(config)
    }
}
