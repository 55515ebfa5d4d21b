package de.torvero.common.favorites.delegate

import de.torvero.common.favorites.Favoritable

/**
 * Generic iface which handles favorites operations between remote and local db
 */
interface FavoritesOperationsDelegate<T : Favoritable<T>> {

    suspend fun toggleFavorite(entity: T)

    suspend fun toggleLocalFavorite(entity: T, favorite: Favoritable<T>?)

    /**
     * localFavorites defaults to null, so a caller may pass only the remote list.
     */
    suspend fun syncToLocalDb(
        remoteFavorites: List<T>,
        localFavorites: List<T>? = null,
    )
}
