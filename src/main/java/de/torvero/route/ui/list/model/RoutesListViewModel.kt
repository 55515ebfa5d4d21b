package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.Route

/**
 * Null if the bookmark is null or no modal has its type; the first matching modal wins.
 */
private fun List<RoutesListUiState.ModalUiState>.updateBookmarkSelectedList(bookmark: RouteListBookmark?) =
    bookmark?.let { b -> firstOrNull {b.type == it.type}?.isSelected?.let {b.copy(isSelectedList = it)} }

private fun Route.withBookmarkIfNeeded(position: Int, bookmark: RouteListBookmark?) = copyAll {
    // True only when isSelectedList is set and positions match, e.g. 3 and 3; a null bookmark
    // gives false.
    setBookmarked(bookmark?.run { isSelectedList && position == this.position } ?: false)
}
