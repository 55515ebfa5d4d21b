package de.torvero.route.ui.list.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * A class representing a FlowCollector for the current modal type.
 *
 * @param viewModel The RoutesListViewModel instance.
 */
internal class CurrentModalTypeCollector(private val viewModel: RoutesListViewModel) :
    FlowCollector<List<RoutesListUiState.ModalUiState>> {

    /**
     * Updates the current modal type and the bookmark from the given list of ModalUiState instances.
     *
     * @param value The list of ModalUiState instances.
     */
    override suspend fun emit(value: List<RoutesListUiState.ModalUiState>) {
        // Keep only the ModalUiState instances that are not loading
        val newList = value.filter { !it.isLoading }

        // This line sets the `type` variable to the `type` property of the first `ModalUiState` object in `newList` that has `isSelected` set to `true`.
        // If no such object is found, it sets `type` to the current modal type in `viewModel`.
        val type = newList.firstOrNull { it.isSelected }?.type ?: viewModel.currentModalType

        // Loading entries were filtered out first, so a selected modal that is still loading never
        // becomes current; without a selected non-loading entry the previous type is kept.
        viewModel.currentModalType = type

        // Update the bookmark for the filtered list
        viewModel.bookmark = updateBookmarkSelectedList(
            newList,
            viewModel.bookmark
        )
    }
}
