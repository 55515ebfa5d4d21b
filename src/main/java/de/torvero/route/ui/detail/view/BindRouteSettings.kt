/*
 * Binds the route settings row of the route details list: the bookmark button, the reload button
 * and the share button. bindRouteSettings hands the route to bindBookmark and the loading flag to
 * bindLoading, then sets the share and reload click listeners. bindBookmark takes the bookmark
 * icon and label from route.isBookmark(). It shows the button only under the rules described at
 * its visibility assignment. A click deletes the bookmark, asks before replacing one, or bookmarks
 * directly. bindLoading hides the reload button when updates are disabled and rotates it while
 * loading.
 */
package de.torvero.route.ui.detail.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import de.torvero.common.data.entity.Route
import de.torvero.common.data.util.isBookmark
import de.torvero.common.data.util.nowIsInPastFromArrivalTime
import de.torvero.common.error.ui.showMessageWithTwoActions
import de.torvero.common.util.animateRotation
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListRouteSettingsBinding
import de.torvero.route.ui.detail.model.RouteDetailsUiState
import de.torvero.route.ui.util.setTextIfNeeded

fun RouteDetailsListRouteSettingsBinding.bindRouteSettings(
    state: RouteDetailsUiState,
    bookmarkRoute: (Route?) -> Unit,
    bookmarkInfo: RouteDetailsListAdapter.LocalBookmarkInfo,
    shareRoute: (Route?) -> Unit,
    onReload: () -> Unit,
    enableIntermodal: Boolean,
    enableUpdate: Boolean
) {

    bindBookmark(bookmarkInfo, state.route, enableIntermodal, bookmarkRoute)
    bindLoading(state.isLoading, enableUpdate)

    // The lambda reads state.route when the user clicks, using the state passed to this bind, so
    // rebinding with a new state replaces the listener.
    share.setOnClickListener { shareRoute(state.route) }
    reload.setOnClickListener { onReload() }
}

fun RouteDetailsListRouteSettingsBinding.bindLoading(
    isLoading: Boolean,
    enableUpdate: Boolean
) {
    // isInvisible keeps the button's layout space when updates are disabled, so the neighbouring
    // buttons do not shift.
    reload.isInvisible = !enableUpdate
    reload.animateRotation(isLoading)
}

fun RouteDetailsListRouteSettingsBinding.bindBookmark(
    bookmarkInfo: RouteDetailsListAdapter.LocalBookmarkInfo,
    route: Route?,
    enableIntermodal: Boolean,
    bookmarkRoute: (Route?) -> Unit
) {
    val isBookmark = route.isBookmark()
    val context = root.context
    val bookmarkDrawable = ContextCompat.getDrawable(
        context,
        if (isBookmark) R.drawable.ic_bookmarked else R.drawable.ic_bookmark
    )
    bookmark.setCompoundDrawablesRelativeWithIntrinsicBounds(
        bookmarkDrawable,
        null,
        null,
        null
    )

    val bookmarkText = if (isBookmark) {
        R.string.intermodal_bookmarked_route
    } else {
        R.string.intermodal_bookmark_route
    }.let {
        context.getString(it)
    }
    bookmark.setTextIfNeeded(bookmarkText)

    // Visible only when all three hold: a route exists, it has not yet arrived or is already
    // bookmarked, and intermodal is enabled; for example a past, non-bookmarked route hides the
    // button.
    bookmark.isVisible = route != null &&
            // show bookmark if route is not from the past or is a Bookmark
            (!route.arrivalDate.nowIsInPastFromArrivalTime() || isBookmark) &&

            // show bookmark if intermodal is enabled
            enableIntermodal
    bookmark.setOnClickListener {
        // isBookmark is checked first, so a bookmarked route always offers deletion (passing null)
        // even when bookmarkInfo.exist is also true; only a non-bookmarked route with exist set
        // asks for confirmation before replacing.
        when {
            isBookmark
            -> showDeleteBookmarkDialog(root) {
                bookmarkRoute(null)
            }
            bookmarkInfo.exist
            -> showReplaceBookmarkDialog(root) {
                bookmarkRoute(route)
            }
            else
            -> bookmarkRoute(route)
        }
    }
}

/**
 * Only the positive button runs delete; the negative button gets a label but no action.
 */
private fun showDeleteBookmarkDialog(root: View, delete: () -> Unit) {
    val title = root.context.getString(R.string.intermodal_delete_bookmark)
    root.showMessageWithTwoActions(
        message = title,
        positiveAction = delete,
        positiveActionText = R.string.intermodal_confirm_delete_bookmark,
        negativeActionText = R.string.cancel
    )
}

private fun showReplaceBookmarkDialog(root: View, replace: () -> Unit) {
    val title = root.context.getString(R.string.intermodal_replace_bookmark)
    root.showMessageWithTwoActions(
        message = title,
        positiveAction = replace,
        positiveActionText = R.string.yes,
        negativeActionText = R.string.no
    )
}
