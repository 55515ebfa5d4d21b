package de.torvero.common.route.usecase

import de.torvero.common.data.entity.Route

/**
 * This interface is used to save a bookmark.
 */
interface SaveBookmark {
    /**
     * Declared as an operator, so an instance can be called directly with a route. It suspends and
     * must run inside a coroutine.
     */
    suspend operator fun invoke(route: Route?)
}
