/*
 * Hands out the bookmark repository's flow as is, so emissions, nulls and threading all come from
 * that repository.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.Route
import de.torvero.route.data.repository.BookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBookmarkImpl @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
) : GetBookmark {
    override fun invoke(): Flow<Route?> {
        return bookmarkRepository.bookmark()
    }
}
