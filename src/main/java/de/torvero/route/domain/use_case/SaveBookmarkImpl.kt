/*
 * Implements the common module's SaveBookmark contract by passing the route, which may be null, on
 * to the bookmark repository.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.Route
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.route.data.repository.BookmarkRepository
import javax.inject.Inject

class SaveBookmarkImpl @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
) : SaveBookmark {

    /**
     * Null is forwarded unchanged, and its meaning is decided by BookmarkRepository.save.
     */
    override suspend operator fun invoke(route: Route?) {
        bookmarkRepository.save(route)
    }
}
