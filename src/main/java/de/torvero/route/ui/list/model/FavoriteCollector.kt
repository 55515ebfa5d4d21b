/*
 * Copies each received Boolean into the view model's favorite state, overwriting the previous
 * value.
 */
package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteCollector(
    private val viewModel: RoutesListViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel._isFavorite.value = value
    }
}
