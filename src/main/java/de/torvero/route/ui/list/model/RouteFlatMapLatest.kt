/*
 * Chains the location check for one route into ResultFlatMapLatest. When a newer check result
 * arrives, flatMapLatest cancels the fetches started for the older one.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.flatMapLatest

internal class RouteFlatMapLatest(
    private val viewModel: RoutesListViewModel,
    private val mode: LoadingMode
) {

    infix fun flowFor(route: SectionedRoute) =
        viewModel.checkLocationSettingsIfNeeded(route)
            .flatMapLatest { result -> ResultFlatMapLatest(viewModel, mode) flowFor result }
}
