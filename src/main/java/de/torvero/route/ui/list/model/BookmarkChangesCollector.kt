package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that represents a [FlowCollector] for changes in a bookmark.
 *
 * @param viewModel The [RoutesListViewModel] responsible for managing the UI state.
 */
internal class BookmarkChangesCollector(private val viewModel: RoutesListViewModel) :
    FlowCollector<Route?> {

    /**
     * Updates the bookmark in the [viewModel] based on the provided [route] value.
     *
     * @param route The [Route] object representing the bookmark.
     */
    override suspend fun emit(route: Route?) {
        // Create a RouteListBookmark for the current position only when a bookmarked route exists.
        viewModel.bookmark = if (route != null) {
            // The bookmark always starts on the selected list and takes the modal type and position current at
            // emission time.
            RouteListBookmark(
                type = viewModel.currentModalType,
                isSelectedList = true,
                position = viewModel.currentPosition
            )
        } else {
            // A null route clears any existing bookmark.
            null
        }
    }
}
