/*
 * Maps the location-check outcome to a stream of route states, one per modal type. Both branches
 * take the modal types from the loading mode's flow. On success, each type's routes are fetched.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class ResultFlatMapLatest(
    private val viewModel: RoutesListViewModel,
    private val mode: LoadingMode
) {

    // On a failed location check every modal type gets the error state instead of fetched routes.
    infix fun flowFor(result: Result<*>): Flow<Pair<SectionedRoute.ModalType, State<RoutesResponse>>> =
        result.exceptionOrNull()?.let { throwable ->
            flow { with(viewModel) { mode.asFlow() }.collect(ErrorMapCollector(this, throwable)) }
        } ?: run {
            // flatMapMerge runs the fetches concurrently, so pairs for different modal types may
            // arrive in any order.
            with(viewModel) { mode.asFlow() }
                .flatMapMerge { ModalTypeRoutesFetcher(viewModel)(it) }
        }
}
