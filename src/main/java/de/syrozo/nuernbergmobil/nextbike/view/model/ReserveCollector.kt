/*
 * Handles a reservation result after setting loading to false. Success bookmarks the route if
 * needed and refreshes aggregations, while failure goes to the view model's error handler.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.FlowCollector

internal class ReserveCollector(
    private val viewModel: NextBikeVehicleInfoSheetViewModel,
    private val route: Route?
) : FlowCollector<Result<Unit>> by FlowCollector<Result<Unit>>({ result ->
    with(viewModel) { _loading isLoading false }
    result.onSuccess {
        viewModel.saveRouteToBookmarkIfNeeded(route)
        viewModel.refreshAggregationsUseCase()
    }.onFailure {
        viewModel.handleError(it)
    }
})
